/*
 * Shows the pairing code screen as Compose content inside a ComposeView. It reads the navigation
 * arguments and gives the pairing info and intent id to the view model before any state is
 * observed. The taxi's details, the button states and the error are then observed from the view
 * model's LiveData. Each typed edit is written straight back into pairingCode, submit runs
 * CodeSubmitAction, and the resend button calls resendPairingCode.
 */
package app.pairing2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.autocomplete.ButtonState
import app.pairing.PairingScreenFragment
import app.theme.AppTheme
import com.belronex.unitedtaxis.R

/**
 * Pair & Pay's code screen: the taxi found (its driver and vehicle), the driver's pairing code to enter, its error,
 * and sending the code again.
 */
internal class PairingCodeValidationFragment :
    PairingScreenFragment<PairingCodeValidationViewModel>(PairingCodeValidationViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = PairingCodeValidationFragmentArgs.fromBundle(requireArguments())
        // This runs each time the view is created, so a recreated view gives the arguments to the
        // view model again.
        viewModel.setPairingInfo(args.pairingInfo, args.pairingIntentId)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val driver by viewModel.screenState.observeAsState()
                    val submit by viewModel.submitButtonState.observeAsState()
                    val resend by viewModel.resendButtonState.observeAsState()
                    val error by viewModel.errorMessage.observeAsState()
                    Column {
                        // The code field reads pairingCode's current value once per composition.
                        // Submit is enabled only for ButtonState.ENABLED, so a null state before
                        // the first emission disables it.
                        PairingCodeValidationContent(
                            code = viewModel.pairingCode.value.orEmpty(),
                            label = driver?.driverName?.property.orEmpty(),
                            supportingText = driver?.vehicleDescription?.property.orEmpty(),
                            icon = PairingComposables.pairingIconLambda,
                            enabled = submit == ButtonState.ENABLED,
                            onCodeChanged = { viewModel.pairingCode.value = it },
                            onSubmit = CodeSubmitAction(viewModel),
                        )
                        // The error line is drawn only while errorMessage holds a value.
                        error?.let { Text(it.message, color = AppTheme.colors.error) }
                        // Resend is enabled only when the state is exactly true; null disables it.
                        TextButton(onClick = { viewModel.resendPairingCode() }, enabled = resend == true) {
                            Text(stringResource(R.string.pair_pay_code_resend))
                        }
                    }
                }
            }
        }
    }
}
