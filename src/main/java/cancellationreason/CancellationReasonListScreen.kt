/*
 * Renders the cancellation-reason sheet with Compose: a title and description, one selectable
 * button per reason, then a submit button. CancellationReasonListScreen observes two LiveData
 * streams from the view model and passes plain values to CancellationReasonListContent, which
 * keeps no state of its own. Selecting and submitting happen through callbacks carried inside the
 * models, so every change flows back through the view model before the screen redraws.
 */
package cancellationreason

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReasonType
import com.belronex.unitedtaxis.R
import app.models.SelectableButtonModel as ClickableModel
import search.ApplyButtonState
import app.autocomplete.ClickableModelButton
import app.autocomplete.PrimaryButton
import app.theme.AppDimens
import app.theme.AppTheme

@Composable
fun CancellationReasonListScreen(viewModel: CancellationReasonListViewModel) {
    val items by viewModel.mutableItems.observeAsState(initial = emptyList())
    // viewModel.items is mapped from the same list as mutableItems, so the button state changes
    // each time the list is posted. Until the first post, the initial state has empty text.
    val submitState by viewModel.items.observeAsState(initial = ApplyButtonState(text = ""))
    AppTheme {
        CancellationReasonListContent(items = items, submitState = submitState)
    }
}

@Composable
fun CancellationReasonListContent(
    items: List<ClickableModel<DomainCancellationReasonType>>,
    submitState: ApplyButtonState
) {
    // One full-width modifier is shared by both texts, both inner columns and every button, so
    // they all span the padded width. The outer column gets only padding.
    val modifier = Modifier.fillMaxWidth()
    Column(
        modifier = Modifier.padding(AppDimens.screenPadding),
    ) {
        Column(
            modifier = modifier.padding(vertical = AppDimens.spacingSmall),
        ) {
            Text(
                text = stringResource(R.string.elnoVia_dialog_text_cancelConfirmation),
                modifier = modifier,
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.title,
            )
            Spacer(modifier = Modifier.height(AppDimens.spacingSmall))
            Text(
                text = stringResource(R.string.cancellation_option_description),
                modifier = modifier,
                color = AppTheme.colors.primaryText,
                style = AppTheme.typography.body,
            )
        }
        Column(
            modifier = modifier.padding(vertical = AppDimens.spacingLarge),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacingLarge),
        ) {
            // Buttons follow list order. An empty list, as before the first post, shows no options
            // but still shows the submit button.
            items.forEach {
                ClickableModelButton(modifier, it)
            }
        }
        PrimaryButton(modifier, submitState)
    }
}
