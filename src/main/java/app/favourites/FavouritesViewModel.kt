package app.favourites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.booking.navigation.BookingNavigator
import bridator.BridaTorParams
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel

/**
 * Passes all three constructor arguments straight to BaseNavigationViewModel, which decides how
 * they are used.
 */
open class FavouritesViewModel(
    application: Application,
    bridaTorParams: BridaTorParams,
    rideHistoryLatestEntryParams: BookingNavigator
) : BaseNavigationViewModel(application, bridaTorParams, rideHistoryLatestEntryParams) {

    /**
     * Holds a single DomainFavourite rather than a list; observers see only the latest value
     * posted, and null until one is set.
     */
    val favourites =
        MutableLiveData<DomainFavourite>()

    /** The favourite that the flow's screens work on. */
    fun selectFavourite(favourite: DomainFavourite) = favourites.postValue(favourite)

    /** Starts the flow: its navigator gets the params the flow was opened with. */
    fun init() = dispatchNavigation()
}
