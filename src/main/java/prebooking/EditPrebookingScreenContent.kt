/*
 * Wraps one PrebookingDetails call as a (Composer, Int) lambda that holds every argument it needs,
 * so Compose can run the same content again with the same booking, form, date, via, stop and
 * flight state and callback.
 */
package prebooking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import search.CommentState
import search.FormState
import search.Via
import kr.StopState
import qr.FlightState
import we.Booking

class EditPrebookingScreenContent(
    private val modifier: Modifier,
    private val booking: Booking,
    private val formState: FormState,
    private val dateState: CommentState,
    private val viaList: List<Via>,
    private val stopState: StopState,
    private val flightState: FlightState,
    private val tag: String,
    private val onBookingChanged: (Booking) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is ignored, because the changed flags come from the held changedFlags value
     * instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The lowest bit of changedFlags is set before updateChangedFlags adjusts it, and
        // defaultFlags is passed on unchanged.
        PrebookingDetails(modifier,
                       booking,
                       formState,
                       dateState,
                       viaList,
                       stopState,
                       flightState,
                       tag,
                       onBookingChanged,
                       composer,
                       updateChangedFlags(changedFlags or 1),
                       defaultFlags)
    }
}
