/*
 * Address search screen for a delivery pickup. It reuses the base search view model and supplies
 * the pickup title, the pickup screen-view event and the steps run after an address is chosen.
 */
package app.addresssearch

import android.app.Application
import address2.AddressSearchRepositoryImpl
import app.analytics.delivery.DeliveryPickupSearchViewedEvent
import app.booking.navigation2.CreateFavouriteAltFunction
import app.booking.navigation2.FavouriteActionsRef
import app.booking.navigation2.PickupAddressDismissedFunction2
import app.booking.navigation2.PickupAddressSetFunction2
import app.payment.PaymentRepository
import tracking.EventTrackerImpl as DefaultEventTracker
import tracking.EventTracker
import strings.getString
import app.validation.AddressValidator
import app.validation.DeliveryPickupAddressValidator
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R

class SearchDeliveryPickupAddressViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    dismissedFunction: PickupAddressDismissedFunction2,
    createFavouriteScreen: CreateFavouriteAltFunction,
    actionsFunction: FavouriteActionsRef,
    eventTracker: DefaultEventTracker,
    addressValidator: DeliveryPickupAddressValidator,
    onSelectionComplete: PickupAddressSetFunction2
) : BaseAddressSearchViewModel(
    application,
    paymentRepository,
    addressSearchRepository,
    dismissedFunction,
    createFavouriteScreen,
    actionsFunction
) {

    /**
     * Kept as the general tracker, validator and callback types, which is all the methods below
     * rely on.
     */
    val eventTracker: EventTracker = eventTracker
    val addressValidator: AddressValidator = addressValidator
    val onSelectionComplete: () -> Unit = onSelectionComplete

    override val title: String
        get() = getString(R.string.delivery_form_pickup_title)

    override fun trackScreenView() {
        // Sends the delivery pickup viewed event through trackAsync using the stored tracker.
        trackAsync(eventTracker, DeliveryPickupSearchViewedEvent)
    }

    /**
     * Order matters: the validator checks selectedAddress first, then the completion callback
     * runs, then requestDismiss. If validation throws, the callback and dismissal are skipped.
     */
    override suspend fun onSelection() {
        addressValidator.validate(selectedAddress)
        onSelectionComplete.invoke()
        requestDismiss()
    }
}
