/*
 * Address search screen for changing the destination of an existing prebooking. It reuses the base
 * search view model and supplies the destination header, the prebook-update viewed event and the
 * steps run after an address is chosen.
 */
package app.addresssearch

import android.app.Application
import address2.AddressSearchRepositoryImpl
import app.analytics.PrebookUpdateDestinationViewedEvent
import app.booking.navigation2.CreateFavouriteRef
import app.booking.navigation2.DestinationAddressDismissedFunction
import app.booking.navigation2.DestinationAddressSetFunction
import app.booking.navigation2.PrebookFavouriteActionsFunction
import app.payment.PaymentRepository
import tracking.EventTrackerImpl as DefaultEventTracker
import tracking.EventTracker
import strings.getString
import app.validation.AddressValidator
import app.validation.PrebookingDestinationAddressValidator
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R

class SearchHistoryEditPrebookingDestinationAddressViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    dismissedFunction: DestinationAddressDismissedFunction,
    createFavouriteFunction: CreateFavouriteRef,
    actionsFunction: PrebookFavouriteActionsFunction,
    eventTracker: DefaultEventTracker,
    addressValidator: PrebookingDestinationAddressValidator,
    onSelectionComplete: DestinationAddressSetFunction
) : BaseAddressSearchViewModel(
    application,
    paymentRepository,
    addressSearchRepository,
    dismissedFunction,
    createFavouriteFunction,
    actionsFunction
) {

    /**
     * Held as the general tracker, validator and callback types that the overrides below use.
     */
    val eventTracker: EventTracker = eventTracker
    val addressValidator: AddressValidator = addressValidator
    val onSelectionComplete: () -> Unit = onSelectionComplete

    override val title: String
        get() = getString(R.string.generic_header_destination)

    override fun trackScreenView() {
        // Sends the prebook destination update viewed event through trackAsync with the stored
        // tracker.
        trackAsync(eventTracker, PrebookUpdateDestinationViewedEvent)
    }

    /**
     * Validates selectedAddress before calling the completion callback and then requestDismiss; an
     * exception from validate stops both later steps.
     */
    override suspend fun onSelection() {
        addressValidator.validate(selectedAddress)
        onSelectionComplete.invoke()
        requestDismiss()
    }
}
