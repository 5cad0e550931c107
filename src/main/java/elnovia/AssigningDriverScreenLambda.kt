/*
 * Re-runs ElnoViaContent with the modifier, content, callbacks and flag values captured at
 * construction, so each invoke repeats the same call.
 */
package elnovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.autocomplete.PaymentDetail
import bookings.BookingsDetailsModel
import fees.FeeExplanation

/**
 * Wraps one ElnoViaContent call as a (Composer, Int) function so it can be re-run later with
 * the arguments it captured.
 */
class AssigningDriverScreenLambda(
    private val modifier: Modifier,
    private val message: String,
    private val bookingsDetailsModel: BookingsDetailsModel?,
    private val paymentDetailList: List<PaymentDetail>?,
    private val howFeesWorkExplanation: List<FeeExplanation>?,
    private val onTripDetailsClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val onDismissClick: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int?, Unit> {

    /**
     * The changed argument given to invoke is not read, and the captured changedFlags decide the
     * flags instead.
     */
    override fun invoke(composer: Composer?, changed: Int?) {
        // The lowest bit is ORed into changedFlags before the runtime's updateChangedFlags adjusts
        // them, so 6 becomes 7, while defaultFlags pass through as captured.
        ElnoViaContent(
            modifier = modifier,
            message = message,
            bookingsDetailsModel = bookingsDetailsModel,
            paymentDetailList = paymentDetailList,
            howFeesWorkExplanation = howFeesWorkExplanation,
            onTripDetailsClick = onTripDetailsClick,
            onRetryClick = onRetryClick,
            onDismissClick = onDismissClick,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x1),
            default = defaultFlags,
        )
    }
}
