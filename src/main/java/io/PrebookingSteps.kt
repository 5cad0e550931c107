/*
 * Moves the booking screen's navigation through a booking for later: the date sheet, the edit
 * screen of a placed prebooking, its cancellation reasons, and the way back to the pickup page.
 * Steps run on the main dispatcher or on fresh MainScope coroutines. bookingDraft is the booking
 * screen's pickupBooking. It is null when the current activity isn't a BookingActivity, and the
 * steps that change the draft then change nothing.
 */
package io

import app.history.navigation.FavouritesNavigator
import app.history.navigation.pickDate
import app.history.navigation.pickTime
import cancellation.CancellationReasonListArgs
import cancellation.CustomCancellationReasonArgs
import app.injection.editedPrebooking
import injection.InjectingApplication
import on.DataResult
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import provider.ActivityProvider
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation

// The booking flow's steps for a booking for later (on the booking screen's graph).

/** The offer page's book-later sheet: the pickup's date and time. */
suspend fun PlaceBookingCoordinatorImpl.goToDateSelection() = withContext(Dispatchers.Main) {
    findNavController()?.navigate(R.id.offer_date_fragment)
    Unit
}

/** The date sheet [sheet] closes: back to the page it was opened from (the offer page, the prebooking's edit). */
suspend fun PlaceBookingCoordinatorImpl.dismissDateSelection(sheet: Int) = withContext(Dispatchers.Main) {
    // sheet is a destination id that is popped inclusively, so this one function closes whichever
    // date sheet the caller names.
    findNavController()?.popBackStack(sheet, true)
    Unit
}

/** A date sheet's navigation on the booking screen (book later's, or the prebooking edit's date row): the platform's date and time pickers, and its closing. */
class OfferPrebookingNavigator(private val coordinator: PlaceBookingCoordinatorImpl, private val activityProvider: ActivityProvider,
                               private val sheet: Int = R.id.offer_date_fragment) : FavouritesNavigator {
    override fun onPreBookingUpdateSucceeded(continuation: Continuation<Any?>): Any? = Unit

    /**
     * Both pickers are delegated to the shared pickDate and pickTime helpers, together with the
     * activity provider.
     */
    override suspend fun goToDatePicker(minDate: ZonedDateTime, selectedDate: ZonedDateTime) = pickDate(activityProvider, minDate, selectedDate)

    override suspend fun goToTimePicker(selectedTime: ZonedDateTime?) = pickTime(activityProvider, selectedTime)

    override fun onDateDismissed() {
        // A fresh MainScope coroutine lets this non-suspending callback call the suspending
        // dismissal. sheet is the destination this navigator was built with, which defaults to the
        // offer page's date sheet.
        MainScope().launch { coordinator.dismissDateSelection(sheet) }
    }
}

/** The booking screen's draft (the booking being put together). */
internal fun PlaceBookingCoordinatorImpl.bookingDraft() = (activityHolder.currentActivity() as? BookingActivity)?.viewModelOf()?.pickupBooking

/** The placed prebooking's edit screen (on the booking screen's graph): the prebooking being edited is the one just booked. */
suspend fun PlaceBookingCoordinatorImpl.goToEditPrebooking() {
    // Only a successful placedBooking result opens the edit screen; a failure does nothing.
    val ride = (placedBooking() as? DataResult.Succeeded)?.value ?: return
    withContext(Dispatchers.Main) {
        (activityHolder.currentActivity()?.application as? InjectingApplication)?.component?.editedPrebooking?.edit(ride)
        // The ride is handed to the component's editedPrebooking before navigating. Without an
        // InjectingApplication the ride isn't handed over, but the navigation still happens.
        findNavController()?.navigate(R.id.edit_prebooking_confirmation_fragment)
    }
}

/** The edit screen is left: back to the prebooking's page, which shows the booking as the server holds it. */
suspend fun PlaceBookingCoordinatorImpl.closePrebookingEdit() = withContext(Dispatchers.Main) {
    findNavController()?.popBackStack(R.id.edit_prebooking_confirmation_fragment, true)
    Unit
}

/** The edit screen's Cancel: the reasons for cancelling the prebooking being edited. */
suspend fun PlaceBookingCoordinatorImpl.showPrebookingCancellationReasons() = withContext(Dispatchers.Main) {
    // All cancellation reasons are offered, passed as a bundle.
    findNavController()?.navigate(R.id.edit_prebooking_cancellation_reasons,
        CancellationReasonListArgs.ofAllReasons().toBundle())
    Unit
}

/** The prebooking's reason sheets on the booking screen: the typed reason, a sheet closed, and once cancelled the pickup page. */
class BookingPrebookingCancellation(private val coordinator: PlaceBookingCoordinatorImpl) {
    /**
     * Each method returns the launched Job. The booking id may be null and is passed on as given.
     */
    fun goToCustomCancellationReason(bookingId: String?) = MainScope().launch {
        coordinator.findNavController()?.navigate(R.id.edit_prebooking_custom_cancellation_reason, CustomCancellationReasonArgs(bookingId).toBundle())
    }

    /**
     * Pops only the top destination.
     */
    fun onCancellationDismissed() = MainScope().launch { coordinator.findNavController()?.popBackStack() }

    /**
     * Once the booking is cancelled, closePrebookingConfirmation also clears the draft's pickup
     * time.
     */
    fun onCancelled() = MainScope().launch { coordinator.closePrebookingConfirmation() }
}

/** The prebooking's page closes: the next booking is for now again; back to the pickup page. */
suspend fun PlaceBookingCoordinatorImpl.closePrebookingConfirmation() = withContext(Dispatchers.Main) {
    // The time is cleared before popping, so the next booking made from the pickup page is for
    // now.
    bookingDraft()?.pickupTime = null
    // With inclusive false the pickup page stays, and everything above it is removed.
    findNavController()?.popBackStack(R.id.pickup_address_fragment, false)
    Unit
}
