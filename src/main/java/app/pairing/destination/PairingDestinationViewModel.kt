/*
 * Adapts the shared address-search screen for choosing a destination while pairing. The base class
 * receives the repositories and navigation callbacks. This subclass supplies the title,
 * screen-view tracking and the selection outcome: save the address, notify the caller, then
 * dismiss.
 */
package app.pairing.destination

import android.app.Application
import app.addresssearch.BaseAddressSearchViewModel
import app.booking.navigation2.GoToCreateFavouriteAltRef
import app.booking.navigation2.GoToFavouriteActionsAltRef
import app.booking.navigation2.OnDestinationDismissedRef
import app.booking.navigation2.OnDestinationSelectedRef
import address2.AddressSearchRepositoryImpl
import app.addresssearch.AddressSaver
import app.addresssearch.AddressSaverImpl
import app.analytics.PairingDestinationEvents
import tracking.EventTracker
import tracking.EventTrackerImpl
import app.payment.PaymentRepository
import strings.getString
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R

class PairingDestinationViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    onDestinationDismissed: OnDestinationDismissedRef,
    goToCreateFavouriteAlt: GoToCreateFavouriteAltRef,
    goToFavouriteActionsAlt: GoToFavouriteActionsAltRef,
    pairingFlow: EventTrackerImpl,
    addressSaver: AddressSaverImpl,
    onSelectionDone: OnDestinationSelectedRef
) : BaseAddressSearchViewModel(
    application = application,
    paymentRepository = paymentRepository,
    addressSearchRepository = addressSearchRepository,
    onDestinationDismissed = onDestinationDismissed,
    goToCreateFavouriteAlt = goToCreateFavouriteAlt,
    goToFavouriteActionsAlt = goToFavouriteActionsAlt
) {

    /**
     * Each constructor parameter is stored under its interface or function type, so the body
     * depends only on the EventTracker and AddressSaver contracts and a plain callback.
     */
    private val pairingFlow: EventTracker = pairingFlow
    private val addressSaver: AddressSaver = addressSaver
    private val onSelectionDone: () -> Unit = onSelectionDone

    /**
     * This is a getter, so the string is looked up on every read rather than once.
     */
    override val title: String get() =
        getString(R.string.pair_pay_destination_screen_title)

    override fun trackScreenView() {
        trackAsync(pairingFlow, PairingDestinationEvents.SCREEN_VIEWED)
    }

    /**
     * The steps run in sequence. The listener runs only after save returns. If save throws,
     * neither the listener nor the dismissal happens.
     */
    override suspend fun onSelection() {
        // selectedAddress is inherited from the base view model.
        addressSaver.save(selectedAddress)
        onSelectionDone()
        requestDismiss()
    }

}
