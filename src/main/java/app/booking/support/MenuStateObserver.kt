/*
 * A callback that posts each SearchState, null included, to the menu view model's
 * accessibilityEnabled through postValue.
 */
package app.booking.support

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import search.SearchState

class MenuStateObserver(
    private val activity: BookingActivity
) : (SearchState?) -> Unit {
    override fun invoke(p1: SearchState?) {
        activity.menuViewModel.accessibilityEnabled.postValue(p1)
    }

}
