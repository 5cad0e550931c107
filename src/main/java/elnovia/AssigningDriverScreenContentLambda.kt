/*
 * Adapts one ElnoViaContent call to a (Composer, Int) function and always pads it with the app's
 * content padding instead of taking a modifier from outside. On each invoke it either draws the
 * content with the captured message, booking details, payment and fee lists and callbacks, or
 * skips to the group end when the composer reports nothing changed.
 */
package elnovia

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.autocomplete.PaymentDetail
import app.theme.AppDimens
import bookings.BookingsDetailsModel
import fees.FeeExplanation

class AssigningDriverScreenContentLambda(
    private val message: String,
    private val bookingsDetailsModel: BookingsDetailsModel?,
    private val paymentDetailList: List<PaymentDetail>?,
    private val howFeesWorkExplanation: List<FeeExplanation>?,
    private val onTripDetailsClick: () -> Unit,
    private val onRetryClick: () -> Unit,
    private val onDismissClick: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer?, Int?, Unit> {

    @Suppress("KotlinConstantConditions")
    override fun invoke(composer: Composer?, changed: Int?) {
        // The check evaluates (changed and 0xB) xor 0x2, which is zero only when those bits equal
        // 2. For example, changed = 2 gives 2 xor 2 = 0 and leaves the choice to
        // composer.skipping, while changed = 3 gives 1 and always draws.
        if ((changed!! and 0xB xor 0x2 != 0 || !composer!!.skipping)) {
            // The flags passed on are changedFlags shifted left by three bits and masked into
            // fixed bit ranges, combined with constant bits.
            ElnoViaContent(
                modifier = Modifier.padding(AppDimens.contentPadding),
                message = message,
                bookingsDetailsModel = bookingsDetailsModel,
                paymentDetailList = paymentDetailList,
                howFeesWorkExplanation = howFeesWorkExplanation,
                onTripDetailsClick = onTripDetailsClick,
                onRetryClick = onRetryClick,
                onDismissClick = onDismissClick,
                composer = composer,
                changed = changedFlags shl 3 and 0x70 or 0x9206 and 0x70000.inv() or (changedFlags shl 3 and 0x70000 or 0x0) and 0x380000.inv() or (changedFlags shl 3 and 0x380000 or 0x0) and 0x1C00000.inv() or (changedFlags shl 3 and 0x1C00000 or 0x0),
                default = 0
            )
        } else {
            // Skipping keeps the earlier output of this group without calling ElnoViaContent.
            composer.skipToGroupEnd()
        }
    }

}
