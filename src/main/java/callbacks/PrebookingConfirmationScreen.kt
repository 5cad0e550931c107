/*
 * Draws a placed prebooking's confirmation from its view model's LiveData, inside the app theme:
 * the title, then the booking details body with the edit and calendar buttons, then a full-width
 * close button.
 */
package callbacks

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.autocomplete.PrimaryButtonStyled
import app.callbacks.PrebookingConfirmationViewModel
import app.history2.HistoryPrebookingDetailsBody
import app.theme.AppDimens
import app.theme.AppTheme
import search.ApplyButtonState

/**
 * The placed prebooking: its title, date and time, pickup, stops and destination, then Edit, Add to calendar and Done.
 * [onDriverAssigned] is for a booking that has its driver (an upcoming booking has none yet).
 */
@Composable
fun PrebookingConfirmationScreen(viewModel: PrebookingConfirmationViewModel, onDriverAssigned: () -> Unit) {
    // Shows an empty string until the LiveData first emits.
    val title by viewModel.titleLiveData.observeAsState("")
    // Null until the first value arrives; until then the details body and its edit and calendar
    // buttons are left out, and only the title and close button show.
    val details by viewModel.detailsState.observeAsState()
    AppTheme {
        Column(Modifier.padding(AppDimens.space16)) {
            Text(title, style = AppTheme.typography.title)
            details?.let { HistoryPrebookingDetailsBody(it, viewModel.editButtonState, viewModel.calendarButtonState) }
            PrimaryButtonStyled(Modifier.fillMaxWidth(), viewModel.closeButtonState)
        }
    }
}
