/*
 * Holds reusable composable lambdas for the pairing screen: the code field's label text and the
 * pairing icon, both drawn from app resources.
 */
package app.pairing2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belronex.unitedtaxis.R

object PairingComposables {
    val pairingCodeInputLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.pair_pay_code_field_input))
    }

    val pairingIconLambda: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_pairing), null)
    }

    /**
     * Sample rendering of the content with fixed text and the no-op handlers, so it needs no view
     * model.
     */
    private val previewLambda: @Composable () -> Unit = {
        PairingCodeValidationContent(
            code = "",
            label = "Driver name",
            supportingText = "car info",
            icon = null,
            enabled = true,
            onCodeChanged = IgnoreStringAction,
            onSubmit = EmptyStringConsumer
        )
    }
}
