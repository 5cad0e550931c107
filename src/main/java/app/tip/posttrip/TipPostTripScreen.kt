/*
 * Renders a post-trip tipping screen from a view model's state flow. It shows a spinner while
 * loading, then either a trip summary with tip choices and a sliding confirmation overlay, or an
 * error box. Every user action is forwarded to a view model method, and the view model owns all
 * tip data. The screen keeps only local UI state: whether the custom-tip dialog is open and the
 * measured height of the content box, which sizes the overlay to cover that box.
 */
package app.tip.posttrip

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.ButtonState
import com.belronex.unitedtaxis.R
import components.Button
import app.autocomplete.PaymentDetail
import components.SlideAnimatedVisibility
import dialog.CustomTipDialog
import norvatix.NorvaTixList
import summary.ErrorStatusBox
import summary.Text
import summary.TipsOptions
import app.theme.AppTheme
import theme.SpacingLarge
import theme.SpacingMedium

/**
 * Constant payment rows with fixed text, ending in a row flagged isTotal that gets a smaller top
 * padding of 8 instead of 12.
 */
val fares = listOf(
    PaymentDetail("Fare", "$32.00", paddingTop = 12),
    PaymentDetail("Fare", "$32.00", paddingTop = 12),
    PaymentDetail("Fare", "$32.00", paddingTop = 12),
    PaymentDetail("Fare", "$32.00", paddingTop = 12),
    PaymentDetail("TOTAL", "$32.00", isTotal = true, paddingTop = 8),
)

/**
 * Constant tip choices of 0, 1, 3 and 5, each labelled with its own amount.
 */
val bridaTor = listOf(
    TipOption(0.0, "$0", isSelected = true),
    TipOption(1.0, "$1", isSelected = true),
    TipOption(3.0, "$3", isSelected = true),
    TipOption(5.0, "$5", isSelected = true),
)

@Composable
fun TipPostTripScreen(viewModel: TipPostTripViewModel) {
    // collectAsState recomposes this screen each time the view model emits a new state.
    val state by viewModel.state.collectAsState()
    // Held with remember, so the open dialog stays open across recompositions but is not kept if
    // the activity is recreated.
    val showCustomTipDialog = remember { mutableStateOf(false) }
    // Remembered Compose state: a new height from onGloballyPositioned triggers recomposition,
    // and the value survives recomposition, so the overlay reads the latest measured height.
    var screenHeight by remember { mutableStateOf(0) }
    AppTheme {
        // While loading, the content box is not composed, so screenHeight keeps its last value,
        // which is 0 before the first layout.
        if (state.isLoading) {
            Column(
                modifier = Modifier.fillMaxSize(0.8f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(SpacingLarge))
                CircularProgressIndicator()
                Spacer(modifier = Modifier.height(SpacingLarge))
            }
        } else {
            // The box has no fixed height and wraps its content, so the recorded size is the
            // summary's or error box's pixel height.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { screenHeight = it.size.height }
            ) {
                // Keyed on state.step, so each new step rebuilds the flag. For example, a step
                // other than SELECT_TIP slides the overlay in, and a return to SELECT_TIP slides
                // it out.
                val isOverlayVisible = remember(state.step) {
                    mutableStateOf(state.step != TipStep.SELECT_TIP)
                }
                // When showSummary is false, the error box replaces both the summary and the
                // overlay.
                if (state.showSummary) {
                    // The summary is placed first and the overlay second inside the Box, so the
                    // overlay draws on top of it. With 1800 px measured at density 3.0, the
                    // overlay gets 600 dp.
                    SummaryContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(SpacingMedium),
                        state = state,
                        onCustomTipClicked = { showCustomTipDialog.value = true },
                        onTipSelected = viewModel::onTipSelected,
                        onSendTip = viewModel::onSendTipClicked,
                        onDismiss = viewModel::navigateToHome
                    )
                    // The measured height is in pixels; convert it to dp for the overlay.
                    SlideAnimatedVisibility(
                        Modifier.height((screenHeight / Resources.getSystem().displayMetrics.density).toInt().dp),
                        showSlideAnimation = isOverlayVisible.value,
                        false
                    ) {
                        // Both buttons only call the view model, and the overlay hides only once
                        // the emitted step changes back to SELECT_TIP.
                        ConfirmSendTipOverlay(
                            state = state,
                            onCancel = viewModel::onConfirmCancelClicked,
                            onConfirm = viewModel::onConfirmSendTipClicked
                        )
                    }
                } else {
                    // Cancel leaves for home, while back calls navigateBack.
                    ErrorStatusBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(SpacingMedium),
                        state = state,
                        onCancel = viewModel::navigateToHome,
                        onBack = viewModel::navigateBack
                    )
                }
            }
        }
        // The dialog sits outside the loading branch, so it can show over the spinner as well as
        // over the content.
        if (showCustomTipDialog.value) {
            // Confirm passes the entered tip to the view model and then closes the dialog, while
            // dismiss only closes it and leaves the tip unchanged.
            CustomTipDialog(
                "",
                onDismiss = { showCustomTipDialog.value = false },
                onConfirm = { tip ->
                    viewModel.onCustomTipEntered(tip)
                    showCustomTipDialog.value = false
                }
            )
        }
    }
}

/**
 * Stateless summary body: it draws every value from state and passes every event up through its
 * lambdas.
 */
@Composable
fun SummaryContent(
    modifier: Modifier = Modifier,
    state: TipScreenState,
    onCustomTipClicked: () -> Unit,
    onTipSelected: (Float) -> Unit,
    onSendTip: () -> Unit,
    onDismiss: () -> Unit
) {
    // Makes the whole column scroll, so long ride and fare lists stay reachable inside the padded
    // area.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {
        // onEnd triggers onDismiss, which this screen wires to navigateToHome.
        Text(
            modifier = Modifier.align(Alignment.End),
            text = stringResource(id = R.string.ride_summary_trip_complete),
            onEnd = onDismiss
        )
        Spacer(modifier = Modifier.height(SpacingMedium))
        NorvaTixList(state.rideDetails, state.fareDetails)
        Spacer(modifier = Modifier.height(SpacingMedium))
        // Selected tip, index, custom amount and error all come from state, so the picker always
        // shows the view model's current choice rather than its own.
        TipsOptions(
            currency = state.currency,
            selectedTip = state.selectedTipAmount,
            bridaTor = state.bridaTor,
            maxTipAmount = state.maxTipAmount,
            selectedIndex = state.selectedTipIndex,
            customTip = state.customTipAmount,
            errorMessage = state.tipError,
            onTipSelected = onTipSelected,
            onCustomTipClicked = onCustomTipClicked
        )

        Spacer(modifier = Modifier.height(SpacingMedium))

        // state.isSendTipEnabled is passed in, so the view model's flag governs the button, and a
        // tap calls onSendTip.
        Button(
            modifier = Modifier.fillMaxWidth(),
            state = ButtonState(
                stringResource(id = R.string.ride_summary_send_tip),
                null,
                false,
                state.isSendTipEnabled,
                onSendTip,
                22
            )
        )
    }
}
