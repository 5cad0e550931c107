/*
 * Compose callback rendering PaymentMethodsTitle with the lowest bit set on the captured flags;
 * the changed argument is ignored.
 */
package app.onboarding.payment

import androidx.compose.runtime.Composer

class PaymentMethodStateLambda(
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PaymentMethodsTitle(
            composer,
            util.Logger.updateChangedFlags(changedFlags or 1)
        )
    }
}
