/*
 * Compose content of the custom fields dialog: a padded column holding the title, one CommentField
 * per state in fieldStates, and an ApplyButton driven by buttonState.
 */
package customfielddialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.autocomplete.ApplyButton
import app.autocomplete.CommentField
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.unitedtaxis.R

/** The custom fields dialog: its title, a text field for each field, and Continue. */
@Composable
fun CustomFieldDialogContent(viewModel: CustomFieldViewModel) {
    AppTheme {
        Column(Modifier.padding(AppDimens.mainPaddingSmall)) {
            Text(stringResource(R.string.custom_fields_title), color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
            // Reading .value here subscribes the composition, so each new list the view model sets
            // redraws the fields in list order.
            viewModel.fieldStates.value.forEach { CommentField(it, Modifier.fillMaxWidth()) }
            ApplyButton(viewModel.buttonState.value, Modifier.fillMaxWidth())
        }
    }
}
