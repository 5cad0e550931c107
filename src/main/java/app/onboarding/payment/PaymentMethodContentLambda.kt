/*
 * Compose content callback that renders PaymentMethodsBody with the captured button state, rows
 * and enabled flag.
 */
package app.onboarding.payment

import androidx.compose.runtime.Composer
import listitem.CouponContent
import search.ApplyButtonState

class PaymentMethodContentLambda(
    private val state: ApplyButtonState,
    private val items: List<CouponContent>,
    private val isEnabled: Boolean,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit on the captured flags; the changed argument is ignored.
        val flags = util.Logger.updateChangedFlags(changedFlags or 1)
        PaymentMethodsBody(state, items, isEnabled, composer, flags)
    }
}
