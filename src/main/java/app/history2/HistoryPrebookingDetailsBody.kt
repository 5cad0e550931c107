/*
 * Composable that lays out a prebooking's details as header-and-value pairs in one padded column,
 * followed by full-width buttons for the actions. Values come straight from
 * PrebookingDetailsState, and the header texts are string resources resolved at composition.
 */
package app.history2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.autocomplete.PrimaryButtonStyled
import app.theme.AppDimens
import app.theme.AppTheme
import com.belronex.unitedtaxis.R
import details.PrebookingDetailsState
import search.ApplyButtonState

/** A prebooking's date and time, pickup, stops and destination, then its actions (those that have a label). */
@Composable
fun HistoryPrebookingDetailsBody(
    detailsState: PrebookingDetailsState,
    prebookingAction: ApplyButtonState,
    cancelAction: ApplyButtonState,
) {
    Column(Modifier.padding(AppDimens.space16)) {
        // Rows are built in display order: date and time joined by one space, then pickup, then
        // one via row per stop (none when stops is empty), with the destination last.
        listOf(
            R.string.generic_header_date_time to "${detailsState.date} ${detailsState.time}",
            R.string.generic_header_pickup to detailsState.pickup,
        ).plus(detailsState.stops.map { R.string.generic_header_via to it })
            .plus(R.string.generic_header_destination to detailsState.destination)
            .forEach { (header, value) ->
                Text(stringResource(header), style = AppTheme.typography.caption)
                Text(value, Modifier.padding(bottom = AppDimens.space16), color = AppTheme.colors.primary)
            }
        // An action is drawn only when it is visible and its text is non-empty, so a hidden or
        // unlabelled button takes no space.
        listOf(prebookingAction, cancelAction).filter { it.isVisible && it.text.isNotEmpty() }.forEach {
            PrimaryButtonStyled(Modifier.fillMaxWidth(), it)
        }
    }
}
