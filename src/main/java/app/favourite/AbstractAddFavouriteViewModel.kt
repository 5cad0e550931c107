/*
 * View model base for screens that add a favourite address. It picks the screen title from the
 * favourite type. On save, it publishes the chosen address and passes the type and address to the
 * onFavouriteSaved callback given at construction. The parent class calls save from its selection
 * hook.
 */
package app.favourite

import android.app.Application
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.unitedtaxis.R
import common.safeLet
import address2.AddressSearchRepositoryImpl
import strings.getString
import app.payment.PaymentRepository
import bridator.BridaTorParams
import tracking.EventTracker

abstract class AbstractAddFavouriteViewModel(
    application: Application,
    bridaTorParams: BridaTorParams,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    dismissAction: () -> Unit,
    errorHandler: EventTracker,
    private val onFavouriteSaved: (DomainFavouriteType, DomainAddress) -> Unit
) : FavouriteViewModelBase(
    application,
    paymentRepository,
    addressSearchRepository,
    dismissAction,
    bridaTorParams,
    errorHandler
) {

    /**
     * CUSTOM and a null favouriteType both fall to the else branch and get the custom title.
     */
    override fun getScreenTitle() = when (favouriteType) {
        DomainFavouriteType.HOME -> getString(R.string.favourite_add_screen_title_home)
        DomainFavouriteType.WORK -> getString(R.string.favourite_add_screen_title_work)
        else -> getString(R.string.favourite_add_screen_title_custom)
    }

    override suspend fun save() {
        // postValue takes effect later on the main thread, so observers of addressLiveData may see
        // the address after onFavouriteSaved has already run.
        safeLet(favouriteType, selectedAddress) { favouriteType, address ->
            addressLiveData.postValue(selectedAddress)
            onFavouriteSaved(favouriteType, address)
        }
    }
}
