package app.favourites

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.tips.BridaTorParams
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel

/**
 * Passes all three constructor arguments straight to BaseNavigationViewModel, which decides how
 * they are used.
 */
abstract class FavouritesViewModel(
    application: Application,
    bridaTorParams: BridaTorParams,
    rideHistoryLatestEntryParams: Function2<Any?, Any?, Any?>
) : BaseNavigationViewModel(application, bridaTorParams, rideHistoryLatestEntryParams) {

    /**
     * Holds a single DomainFavourite rather than a list; observers see only the latest value
     * posted, and null until one is set.
     */
    val favourites =
        MutableLiveData<DomainFavourite>()
}
