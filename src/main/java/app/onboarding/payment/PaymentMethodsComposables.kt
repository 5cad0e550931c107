/*
 * Holds composable lambdas for the payment-methods screen: the toolbar title that
 * PaymentMethodsScaffold always uses, and fixed sample content that feeds the scaffold hard-coded
 * rows and a button in place of view-model state. The sample wires every click to a do-nothing
 * action, so tapping anything in it has no effect.
 */
package app.onboarding.payment

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.listitem.ListItemData
import app.listitem.ListItemIcon
import app.uimodel.ButtonState
import app.uimodel.TopBarState
import com.belronex.unitedtaxis.R
import com.stripe.android.R as StripeR

internal object PaymentMethodsComposables {
    val TitleComposable: @Composable () -> Unit = {
        PaymentMethodsTitle()
    }

    /**
     * Two rows, Google Pay (label from Stripe's resources) then card, plus a skip button; the
     * final false keeps the list visible instead of the loading indicator.
     */
    val ContentComposable: @Composable () -> Unit = {
        PaymentMethodsScaffold(
            TopBarState(),
            listOf(
                ListItemData(
                    title = stringResource(StripeR.string.google_pay),
                    leadingIcon = ListItemIcon(iconRes = R.drawable.ic_google_pay),
                    trailingIcon = ListItemIcon(iconRes = R.drawable.ic_chevron_right_small),
                    onClick = NoOpGooglePayAction
                ),
                ListItemData(
                    title = stringResource(R.string.payment_method_card_label),
                    leadingIcon = ListItemIcon(iconRes = R.drawable.ic_generic_card),
                    trailingIcon = ListItemIcon(iconRes = R.drawable.ic_chevron_right_small),
                    onClick = NoOpCardAction
                )
            ),
            ButtonState(
                text = stringResource(R.string.onboarding_payment_methods_skip_button),
                onClick = NoOpSkipAction
            ),
            false
        )
    }

    // Sample content wrapped in a surface, as used for previews.
    val ScreenComposable: @Composable () -> Unit = {
        Surface(content = ContentComposable)
    }
}
