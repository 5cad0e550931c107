/*
 * A flow collector that forwards each non-null SheetState to the activity's updateBottomSheet;
 * null emissions are dropped and leave the current sheet as it is.
 */
package app.booking.support

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import sheet.SheetState
import kotlinx.coroutines.flow.FlowCollector

class LiveDataCollector(
    private val activity: BookingActivity
) : FlowCollector<SheetState?> {
    override suspend fun emit(value: SheetState?) {
        value?.let {
            activity.updateBottomSheet(it)
        }
    }
}
