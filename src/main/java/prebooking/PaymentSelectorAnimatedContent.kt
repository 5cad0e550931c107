/*
 * Renders the payment picker dialog as animated content, with its visibility held in a shared
 * MutableState that both selecting and dismissing set to false, so the caller's flag closes the
 * dialog.
 */
package prebooking

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.PaymentPickerDialog
import payment.PaymentMethod

class PaymentSelectorAnimatedContent(
    private val bookingPaymentMethod: PaymentMethod?,
    private val showPaymentSelector: MutableState<Boolean>,
    private val onSelected: (PaymentMethod) -> Unit,
) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        // The remember keys rebuild each callback only when its captured values change, so
        // recomposition keeps the same lambdas.
        PaymentPickerDialog(selectedPaymentMethod = bookingPaymentMethod, isForBid = false, onPaymentSelected = remember(showPaymentSelector, onSelected) {
            { it: PaymentMethod? ->
                showPaymentSelector.value = false
                // A null selection only closes the picker without calling onSelected.
                it?.let(onSelected)
            }
        }, onDismiss = remember(showPaymentSelector) {
            {
                showPaymentSelector.value = false
            }
        })
    }
}
