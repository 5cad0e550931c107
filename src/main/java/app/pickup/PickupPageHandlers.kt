/*
 * Turns the pickup page's events into changes on PickupAddressFragment. Each handler holds the
 * fragment and is a function or click listener that the page can pass on as an observer. The mode,
 * dismiss and collapse handlers set the page view model's mode and the sheet's progress. The
 * result handler writes to the shared BookingViewModel. Most handlers take an Event and return
 * early once getContentIfNotHandled gives null.
 */
package app.pickup

import android.view.View
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import event.Event

/** The pickup page's location events: [PickupStateLambda2]. */
typealias CurrentLocationHandler = PickupStateLambda2

/** A picked address handed back to the page: [PickupFragmentResultHandler]. */
internal typealias FragmentResultHandler = PickupFragmentResultHandler

/** The page's restore event: [PickupSetupLambda]. */
typealias PickupEventHandler = PickupSetupLambda

/** The booking screen's pickup address becomes the page's pickup field. */
class CurrentPositionHandler(private val fragment: PickupAddressFragment) : (String?) -> Unit {
    /**
     * A null text is passed on as it is.
     */
    override fun invoke(text: String?) = fragment.viewModel.setPickupText(text)
}

/** The page turned to [PickupAddressViewModel.Mode]: address entry expands the sheet, pickup wraps it. */
class ModeSelectedHandler(private val fragment: PickupAddressFragment) : (Event<PickupAddressViewModel.Mode>) -> Unit {
    override fun invoke(event: Event<PickupAddressViewModel.Mode>) {
        val mode = event.getContentIfNotHandled() ?: return
        fragment.viewModel.mode = mode
        // ADDRESS gives 1f (expanded); every other mode gives 0f (wrapped).
        fragment.onSheetProgress(if (mode == PickupAddressViewModel.Mode.ADDRESS) 1f else 0f)
    }
}

/** Closing address entry: back to the pickup field, sheet wrapped. */
class DismissHandler(private val fragment: PickupAddressFragment) : (Event<Unit>) -> Unit {
    override fun invoke(event: Event<Unit>) {
        // Only the event's presence matters; its Unit content is dropped.
        event.getContentIfNotHandled() ?: return
        fragment.viewModel.mode = PickupAddressViewModel.Mode.PICKUP
        fragment.onSheetProgress(0f)
    }
}

/** A picked address becomes the booking's pickup, and the map goes there; none clears it. */
class ResultHandler(private val fragment: PickupAddressFragment) : (Event<DomainAddress?>) -> Unit {
    override fun invoke(event: Event<DomainAddress?>) {
        // This is the view model shared with the activity, so the booking screen sees the pickup.
        val booking = fragment.bookingViewModel()
        // The address is read from content on every call; a null address clears pickupResult.
        booking.pickupResult.value = event.content
        // The camera moves only when both the address and its coordinates are non-null.
        event.content?.coordinates?.let { booking.cameraEvents.value = Event(it) }
    }
}

/** The booking screen collapsed its sheet: the page goes back to its pickup field. */
class CollapseHandler(private val fragment: PickupAddressFragment) : (Event<Unit>) -> Unit {
    override fun invoke(event: Event<Unit>) {
        event.getContentIfNotHandled() ?: return
        // The same steps as DismissHandler, reached from the booking screen rather than the page.
        fragment.viewModel.mode = PickupAddressViewModel.Mode.PICKUP
        fragment.onSheetProgress(0f)
    }
}

/** The booking screen asked its pages to reload. */
class RefreshHandler(private val fragment: PickupAddressFragment) : (Event<Unit>) -> Unit {
    override fun invoke(event: Event<Unit>) {
        event.getContentIfNotHandled() ?: return
        fragment.viewModel.refresh()
    }
}

/** A tap on the page's field (kind 0, as the merged click dispatcher has it) opens address entry. */
class PickupClickListener(private val fragment: PickupAddressFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind other than 0 does nothing. The cast throws ClassCastException if the page's
        // view model is not a PickupAddressViewModel.
        if (kind == 0) (fragment.baseViewModel as PickupAddressViewModel).onViewClicked()
    }
}
