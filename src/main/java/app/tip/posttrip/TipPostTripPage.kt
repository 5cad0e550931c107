/*
 * Renders the tip page from the view model's uiState flow and recomposes as it changes. While
 * loading, a spinner replaces everything in the column. Otherwise the summary and TipScreenContent
 * always show, while the picker and the send button need tipping to be allowed and the SELECT_TIP
 * step. Whether the custom amount dialog is open is held here, not in the view model.
 */
package app.tip.posttrip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.autocomplete.PrimaryButton
import app.norvatix.NorvaTix
import app.norvatix.TipScreen
import app.theme.AppDimens
import app.theme.AppTheme
import app.tips.input.CustomTipInputDialog
import com.belronex.unitedtaxis.R
import search.ApplyButtonState

/**
 * The post-trip page on the model's screen state (the fragment's content; `TipPostTripScreen.kt` holds another form of
 * it, on a model held nowhere): the trip's summary ([TipScreen]), then the tip card ([NorvaTix]: the tip values, and a
 * custom amount typed in [CustomTipInputDialog]) with Send tip, which asks for confirmation; the confirm and error steps
 * are [TipScreenContent]'s.
 */
@Composable
fun TipPostTripScreen(viewModel: TipPostTripViewModel) {
    // Collected for as long as this stays in composition; each state.value read gets the newest
    // screen state.
    val state = viewModel.uiState.collectAsState()
    val showCustomTipDialog = remember { mutableStateOf(false) }
    AppTheme {
        Column(Modifier.fillMaxWidth().padding(AppDimens.spacingLarge)) {
            // While isLoading is true, nothing else in the column is drawn, not even the summary.
            if (state.value.isLoading) {
                CircularProgressIndicator()
            } else {
                TipScreen(tipScreenState = state.value, onDismissClick = DismissFunctionRef(viewModel), onCloseClick = DismissFunctionRefA(viewModel))
                // Both conditions must hold: with no ride, or at any step past SELECT_TIP, the
                // picker and the send button disappear.
                if (state.value.isTipAllowed && state.value.tipState == TipState.SELECT_TIP) {
                    NorvaTix(driverName = state.value.driverName, driverPhotoUrl = state.value.driverImageUrl, bridaTor = state.value.tipsList,
                        amount = state.value.currentTipAmount, rating = null, cardName = state.value.cardName, vehicleType = null,
                        onTipClick = TipSelectedHandler(viewModel), onCustomTipClick = SetTrueLambda(showCustomTipDialog))
                    // updateTipDisplay sets isSendTipButtonEnabled to true, so choosing an amount
                    // enables this button.
                    PrimaryButton(Modifier.fillMaxWidth(), ApplyButtonState(stringResource(R.string.ride_summary_send_tip),
                        isEnabled = state.value.isSendTipButtonEnabled, onClick = ConfirmTipLoopLambda(viewModel)))
                }
                // Called on every pass that is not loading, below the picker, whatever the step.
                TipScreenContent(state, viewModel)
            }
        }
        // Outside the loading check, so an open dialog stays shown even while isLoading is true.
        if (showCustomTipDialog.value) {
            // The dialog opens with empty text, and both of its callbacks are given the dialog
            // flag.
            CustomTipInputDialog("", BooleanStateSetter(showCustomTipDialog), CustomAmountChangeHandler(viewModel, showCustomTipDialog))
        }
    }
}
