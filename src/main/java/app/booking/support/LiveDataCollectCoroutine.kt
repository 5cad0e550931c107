/*
 * Collects the view model's sheetVisibility flow until the calling coroutine is cancelled, and
 * feeds each value to LiveDataCollector, which updates the activity's bottom sheet.
 */
package app.booking.support

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

internal suspend fun liveDataCollectCoroutine(
    activity: BookingActivity
) {
    activity
        .viewModelOf()
        .sheetVisibility
        .collect(LiveDataCollector(activity))
}
