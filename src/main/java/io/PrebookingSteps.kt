package io

import app.history.navigation.FavouritesNavigator
import app.history.navigation.pickDate
import app.history.navigation.pickTime
import android.content.Intent
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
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

/** The book-later sheet closes: back to the offer page. */
suspend fun PlaceBookingCoordinatorImpl.dismissDateSelection() = withContext(Dispatchers.Main) {
    findNavController()?.popBackStack(R.id.offer_date_fragment, true)
    Unit
}

/** The book-later sheet's navigation on the booking screen: the platform's date and time pickers, and its closing. */
class OfferPrebookingNavigator(private val coordinator: PlaceBookingCoordinatorImpl, private val activityProvider: ActivityProvider) :
    FavouritesNavigator {
    override fun onPreBookingUpdateSucceeded(continuation: Continuation<Any?>): Any? = Unit

    override suspend fun goToDatePicker(minDate: ZonedDateTime, selectedDate: ZonedDateTime) = pickDate(activityProvider, minDate, selectedDate)

    override suspend fun goToTimePicker(selectedTime: ZonedDateTime?) = pickTime(activityProvider, selectedTime)

    override fun onDateDismissed() {
        MainScope().launch { coordinator.dismissDateSelection() }
    }
}

/** The booking screen's draft (the booking being put together). */
internal fun PlaceBookingCoordinatorImpl.bookingDraft() = (activityHolder.currentActivity() as? BookingActivity)?.viewModelOf()?.pickupBooking

/** The placed prebooking is edited (or cancelled) where the passenger's upcoming bookings are: My trips (the history). */
suspend fun PlaceBookingCoordinatorImpl.goToEditPrebooking() = withContext(Dispatchers.Main) {
    activityHolder.currentActivity()?.let { it.startActivity(Intent(it, HistoryActivity::class.java)) }
    Unit
}

/** The prebooking's page closes: the next booking is for now again; back to the pickup page. */
suspend fun PlaceBookingCoordinatorImpl.closePrebookingConfirmation() = withContext(Dispatchers.Main) {
    bookingDraft()?.pickupTime = null
    findNavController()?.popBackStack(R.id.pickup_address_fragment, false)
    Unit
}
