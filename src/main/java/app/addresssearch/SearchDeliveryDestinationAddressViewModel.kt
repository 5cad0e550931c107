/*
 * Address search screen for a delivery destination. It reuses the base search view model and
 * supplies the title, the screen-view event and the steps taken once an address is picked.
 */
package app.addresssearch

import android.app.Application
import address2.AddressSearchRepositoryImpl
import app.analytics.delivery.DeliveryDestinationSearchViewedEvent
import app.booking.navigation2.DeliveryAddressDismissedRef
import app.booking.navigation2.DeliveryAddressSetRef
import app.booking.navigation2.GoToCreateFavouriteLegacyRef
import app.booking.navigation2.GoToFavouriteActionsFunction
import app.payment.PaymentRepository
import tracking.EventTrackerImpl as DefaultEventTracker
import tracking.EventTracker
import strings.getString
import app.validation.AddressValidator
import app.validation.DeliveryDestinationAddressValidator
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R

class SearchDeliveryDestinationAddressViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    dismissedFunction: DeliveryAddressDismissedRef,
    createFavouriteScreen: GoToCreateFavouriteLegacyRef,
    actionsFunction: GoToFavouriteActionsFunction,
    eventTracker: DefaultEventTracker,
    addressValidator: DeliveryDestinationAddressValidator,
    onSelectionComplete: DeliveryAddressSetRef
) : BaseAddressSearchViewModel(
    application,
    paymentRepository,
    addressSearchRepository,
    dismissedFunction,
    createFavouriteScreen,
    actionsFunction
) {

    /**
     * Stored under their general types, so only EventTracker, AddressValidator and a plain
     * callback are used below.
     */
    val eventTracker: EventTracker = eventTracker
    val addressValidator: AddressValidator = addressValidator
    val onSelectionComplete: () -> Unit = onSelectionComplete

    override val title: String
        get() = getString(R.string.delivery_form_destination_title)

    override fun trackScreenView() {
        // Reports the delivery destination screen view through trackAsync with the stored tracker.
        trackAsync(eventTracker, DeliveryDestinationSearchViewedEvent)
    }

    /**
     * Validates selectedAddress, reports completion through the injected callback, then asks to
     * dismiss; if validate throws, neither of the later steps runs.
     */
    override suspend fun onSelection() {
        addressValidator.validate(selectedAddress)
        onSelectionComplete.invoke()
        requestDismiss()
    }
}
