/*
 * Draws the user profile screen. UserProfileScreen turns the view model's LiveData into Compose
 * state and passes it, inside AppTheme, to UserProfileContent. UserProfileContent puts
 * UserProfileList under a toolbar scaffold. The list shows one ProfileFieldRow per field, then the
 * logout button and the delete-account text. Each observed value has a placeholder, so the screen
 * can draw before any LiveData emits.
 */
package ss

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import account.DeleteAccountState

import autocomplete.ActionableText
import autocomplete.PrimaryButton
import autocomplete.ProfileFieldRow
import autocomplete.ScreenWithToolbar

import search.ApplyButtonState
import search.CommentState
import search.TipScreenEvent

import app.theme.AppDimens
import app.theme.AppTheme

@androidx.compose.runtime.Composable
public fun UserProfileScreen(viewModel: UserProfileViewModel) {
  // Each observeAsState call recomposes on new values and uses its initial value until the
  // LiveData holds one, so all three tabs start hidden.
  val tabTwoVisible: kotlin.Boolean by viewModel.getTabTwoVisible().observeAsState(initial =
      false)
  val tabOneVisible: kotlin.Boolean by viewModel.getTabOneVisible().observeAsState(initial =
      false)
  val tabZeroVisible: kotlin.Boolean by viewModel.getTabZeroVisible().observeAsState(initial =
      false)
  val toolbarState: TipScreenEvent by viewModel.toolbarState.observeAsState(initial =
      TipScreenEvent())
  // Starts as an empty list, so no field rows are drawn until the view model posts its fields.
  val userContentFields: kotlin.collections.List<CommentState> by
      viewModel.userContentFields.observeAsState(initial = listOf())
  val logoutButtonState: ApplyButtonState by viewModel.logoutButtonState.observeAsState(initial
      = ApplyButtonState("", onClick = {}))
  // Placeholder with empty text and a no-op action until the real delete-account state arrives.
  val deleteAccountState: DeleteAccountState by viewModel.deleteAccountState.observeAsState(
      initial = DeleteAccountState("", true, {}))
  AppTheme() {
    UserProfileContent(tabTwoVisible, tabOneVisible, tabZeroVisible, toolbarState,
        userContentFields, logoutButtonState, deleteAccountState)
  }
}

@androidx.compose.runtime.Composable
public fun UserProfileContent(
  tabTwoVisible: kotlin.Boolean,
  tabOneVisible: kotlin.Boolean,
  tabZeroVisible: kotlin.Boolean,
  toolbarState: TipScreenEvent,
  items: kotlin.collections.List<CommentState>,
  logoutButtonState: ApplyButtonState,
  deleteAccountState: DeleteAccountState,
) {
  // The tab flags and toolbar state go to the scaffold, and only the list is drawn in its content
  // slot.
  ScreenWithToolbar(tabTwoVisible = tabTwoVisible, tabOneVisible = tabOneVisible,
      tabZeroVisible = tabZeroVisible, toolbarState = toolbarState) {
    UserProfileList(items, logoutButtonState, deleteAccountState)
  }
}

@androidx.compose.runtime.Composable
public fun UserProfileList(
  items: kotlin.collections.List<CommentState>,
  logoutButtonState: ApplyButtonState,
  deleteAccountState: DeleteAccountState,
) {
  // The column scrolls vertically so a long field list stays reachable, and padding is applied at
  // the start, end and bottom but not the top.
  Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(start =
      AppDimens.screenPadding, end = AppDimens.screenPadding, bottom = AppDimens.screenPadding),
      verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // Rows follow list order, and each one is padded below by itemSpacing.
    items.forEach() { vm ->
      ProfileFieldRow(modifier = Modifier.fillMaxWidth(1.0F).padding(bottom =
          AppDimens.itemSpacing), true, viewModel = vm)
    }
    PrimaryButton(modifier = Modifier.padding(top = AppDimens.itemSpacing).fillMaxWidth(), state =
        logoutButtonState)
    // align(CenterHorizontally) overrides the column's Start alignment for this text only, and its
    // colour and style come from the theme.
    ActionableText(modifier = Modifier.wrapContentWidth().align(Alignment.CenterHorizontally),
        state = deleteAccountState, textColor = AppTheme.colors.textColor, textStyle =
        AppTheme.typography.actionText)
  }
}
