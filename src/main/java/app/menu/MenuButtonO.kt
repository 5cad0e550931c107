/*
 * Draws the menu button from a LiveData model: a badged icon whose click runs the model's action.
 */
package app.menu

import androidx.compose.foundation.Image
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import app.autocomplete.BadgedContent
import app.theme.AppTheme
import search.BadgeState
import search.BottomSheetModel

/**
 * The booking screen's menu button: the menu view model's accessibility item (its icon and label,
 * with the active-bookings badge); a tap runs its action, which opens the menu.
 */
@Composable
fun MenuButton(item: LiveData<BottomSheetModel>) {
    // Draws nothing while the LiveData holds no value. The next line also draws nothing when the
    // model has no icon.
    val model = item.observeAsState().value ?: return
    val icon = model.icon ?: return
    IconButton(onClick = model.action) {
        // A model without a searchState gets a default BadgeState, so the badge always receives a
        // state.
        BadgedContent(badgeColor = AppTheme.colors.badge, state = model.searchState ?: BadgeState()) {
            Image(painterResource(icon.drawableResId), contentDescription = icon.description)
        }
    }
}
