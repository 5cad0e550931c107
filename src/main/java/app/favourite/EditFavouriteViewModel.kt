/*
 * View model for editing an existing favourite. It chooses an edit-screen title from the favourite
 * type. On save, it posts selectedAddress as is, with no null check, and then runs the optional
 * onSaved callback.
 */
package app.favourite

import android.app.Application
import address2.AddressSearchRepositoryImpl
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.unitedtaxis.R
import strings.getString
import app.payment.PaymentRepository
import bridator.BridaTorParams
import tracking.EventTracker

class EditFavouriteViewModel(
    application: Application,
    bridaTorParams: BridaTorParams,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    dismissAction: () -> Unit,
    errorHandler: EventTracker,
    private val onSaved: (() -> Unit)?
) : FavouriteViewModelBase(
    application,
    paymentRepository,
    addressSearchRepository,
    dismissAction,
    bridaTorParams,
    errorHandler
) {

    override fun getScreenTitle() = when (favouriteType) {
        DomainFavouriteType.HOME -> getString(R.string.favourite_edit_screen_title_home)
        DomainFavouriteType.WORK -> getString(R.string.favourite_edit_screen_title_work)
        else -> getString(R.string.favourite_edit_screen_title_custom)
    }

    override suspend fun save() {
        addressLiveData.postValue(selectedAddress)
        // When onSaved is null, saving only posts the address.
        onSaved?.invoke()
    }
}
