/*
 * Runs the sheet-visibility collection only while the activity is at least STARTED.
 * repeatOnLifecycle cancels the collection when the activity drops below STARTED, relaunches it
 * when the activity returns, and suspends until the activity is destroyed.
 */
package app.booking.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

internal suspend fun setupLiveDataObserversCoroutine(
    activity: BookingActivity
) {
    val lifecycle = activity.lifecycle

    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        liveDataCollectCoroutine(activity)
    }
}
