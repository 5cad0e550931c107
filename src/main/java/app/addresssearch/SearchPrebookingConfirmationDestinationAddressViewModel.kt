/*
 * Adapts the base address search view model to the destination field of a prebooking confirmation.
 * It supplies the destination header title. On a selection it writes the chosen address through
 * the address lookup, runs the injected selection callback and then completes the selection. When
 * an address is unavailable it only records a tracking event.
 */
package app.addresssearch

import android.app.Application
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import actions.DeliveryAddressRef
import actions.FavouriteActions
import actions.SecondaryDeliveryAddressRef
import actions.SelectionCallback
import analytics.ScreenTrackingAction
import address2.AddressSearchRepository
import lookup.AddressLookup
import lookup.AddressLookupImpl
import payments.PaymentRepository
import resources.getString
import tracking.DispatcherProvider
import tracking.EventTracker

class SearchPrebookingConfirmationDestinationAddressViewModel(
        application: Application,
        paymentRepository: PaymentRepository,
        addressSearchRepository: AddressSearchRepository,
        deliveryAddressRef: DeliveryAddressRef,
        deliveryAddressRef2: SecondaryDeliveryAddressRef,
        favouriteActions: FavouriteActions,
        navigationHandler: DispatcherProvider,
        addressLookup: AddressLookupImpl,
        onSelectionCallback: SelectionCallback
) : BaseAddressSearchViewModel(application, paymentRepository, addressSearchRepository, deliveryAddressRef, deliveryAddressRef2, favouriteActions) {

        val navigationHandler: EventTracker = navigationHandler
        private val addressLookup: AddressLookup = addressLookup
        private val onSelectionCallback: () -> Unit = onSelectionCallback

        override fun getHeaderTitle(): String = getString(R.string.generic_header_destination)

        /**
         * The three steps run in sequence inside this suspend function, so completeSelection is
         * called only after updateAddress has returned and the callback has run.
         */
        override suspend fun onSelection() {
                addressLookup.updateAddress(selectedAddress)
                onSelectionCallback()
                completeSelection()
        }

        override fun showUnavailableMessage() {
                // This view model is passed as the tracked screen, together with the
                // DestinationUnavailable action.
                trackAsync(this, navigationHandler, ScreenTrackingAction.DestinationUnavailable)
        }
}
