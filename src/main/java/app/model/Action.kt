/*
 * Defines the closed set of actions that can be put in a Parcel, for example inside a Bundle. Each
 * case is a @Parcelize object or data class, so a when over Action can match every case without an
 * else branch.
 */
package app.model

import android.os.Parcelable
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlinx.parcelize.Parcelize

/**
 * Parcelable base class for actions.
 */
sealed class Action : Parcelable {
    /**
     * Cases with no payload are objects, so each has a single instance.
     */
    @Parcelize
    object Retry : Action()

    @Parcelize
    object Dismiss : Action()

    @Parcelize
    data class EditFavourite(
        val favourite: DomainFavourite
    ) : Action()

    /**
     * The type defaults to null, so CreateFavourite() carries no preselected favourite type.
     */
    @Parcelize
    data class CreateFavourite(
        val type: DomainFavouriteType? = null
    ) : Action()

    @Parcelize
    object OpenFavouriteDetails : Action()

    @Parcelize
    data class PrebookingPaymentAuthorization(val bookingId: String) : Action()

    @Parcelize
    data class DeprecationNotice(val storeUrl: String) : Action()

    /**
     * Booking id may be null here and in ElnoVia, unlike PrebookingPaymentAuthorization.
     */
    @Parcelize
    data class BookingRating(val bookingId: String?) : Action()

    @Parcelize
    data class EditCard(val id: String) : Action()

    @Parcelize
    data class ElnoVia(val bookingId: String?) : Action()
}
