/*
 * Builds the favourite edit screen in two layers: FavouriteEditScreen observes the
 * ConfirmFavouriteViewModel's LiveData, unwraps the values and wraps the view model in three
 * callback objects, and FavouriteEditForm renders a toolbar screen from those plain values. The
 * back arrow calls ViewModelCloseCallback, every name edit goes to FavouriteNameCallback, and the
 * toolbar save action runs a ConfirmInputAction that holds the keyboard controller,
 * FavouriteSaveCallback and the form's text state. The text state is seeded from the address
 * description, and the form's loading and saving flags come back from the view model after each
 * validation.
 */
package app.favourite.confirm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import app.screen.ScreenWithToolbar
import app.theme.AppTheme as AppThemeContent
import toolbar.ActionItem as ToolbarAction
import toolbar.NavigationIcon as ToolbarIcon
import com.belronex.unitedtaxis.R
import search.TipScreenEvent

object FavouriteEditComposables {
    @Composable
    fun FavouriteEditScreen(viewModel: ConfirmFavouriteViewModel) {
        // The initial values here are used only until each LiveData delivers, so before the view
        // model's data arrives the form gets isLoading true and isActionEnabled true.
        val tabTwoVisibility by viewModel.tabTwoVisibility.observeAsState(false)
        val tabZeroVisibility by viewModel.tabZeroVisibility.observeAsState(false)
        val tabOneVisibility by viewModel.tabOneVisibility.observeAsState(false)
        val displayName by viewModel.displayName.observeAsState("")
        val isSaving by viewModel.isSaving.observeAsState(false)
        val isLoading by viewModel.isLoading.observeAsState(true)
        // With no initial value this state stays nullable, which is why errorMessage is the one
        // value passed on without !!.
        val errorMessage by viewModel.errorMessage.observeAsState()
        val addressDescription by viewModel.addressDescription.observeAsState("")
        val title by viewModel.title.observeAsState("")
        val isCustomFavourite by viewModel.isCustomFavourite.observeAsState(true)

        // The lambda reads the delegated states when the theme runs it, so each recomposition
        // hands the form current values and three newly built callback objects.
        val stateContent: @Composable () -> Unit = {
            FavouriteEditForm(
                title = title!!,
                tabTwoVisibility = tabTwoVisibility!!,
                tabZeroVisibility = tabZeroVisibility!!,
                tabOneVisibility = tabOneVisibility!!,
                isCustomFavourite = isCustomFavourite!!,
                isSaving = isSaving!!,
                addressDescription = addressDescription!!,
                displayName = displayName!!,
                isLoading = isLoading!!,
                errorMessage = errorMessage,
                dismissFavouriteView = ViewModelCloseCallback(viewModel),
                onFavouriteNameChanged = FavouriteNameCallback(viewModel),
                onConfirmFavourite = FavouriteSaveCallback(viewModel),
            )
        }

        AppThemeContent(content = stateContent)
    }

    @Composable
    fun FavouriteEditForm(
        title: String,
        tabTwoVisibility: Boolean,
        tabZeroVisibility: Boolean,
        tabOneVisibility: Boolean,
        isCustomFavourite: Boolean,
        isSaving: Boolean,
        addressDescription: String,
        displayName: String,
        isLoading: Boolean,
        errorMessage: String?,
        dismissFavouriteView: () -> Unit,
        onFavouriteNameChanged: (String) -> Unit,
        onConfirmFavourite: (String) -> Unit
    ) {
        // Keyed on addressDescription, so the text state is thrown away and reset to the new
        // description whenever it changes; otherwise typed text survives recomposition.
        val textState = remember(addressDescription) { mutableStateOf(addressDescription) }
        // This can be null where no software keyboard controller is provided, and it is handed to
        // ConfirmInputAction as is.
        val localKeyboardController = LocalSoftwareKeyboardController.current
        val navigationIcon = ToolbarIcon(R.drawable.ic_arrow_left, onClick = dismissFavouriteView)
        val saveButtonText = stringResource(R.string.generic_save)
        // The same action instance is reused only while all three keys are the same objects; a
        // newly built FavouriteSaveCallback from FavouriteEditScreen counts as a change and
        // recreates it.
        val onActionClick = remember(localKeyboardController, onConfirmFavourite, textState) {
            ConfirmInputAction(localKeyboardController, onConfirmFavourite, textState)
        }
        // isSaving goes in as the save action's second argument, so it follows what
        // FavouriteNameCallback posts after validating the name.
        val saveAction = ToolbarAction(saveButtonText, isSaving, onActionClick)

        // The three visibility flags pass straight through, while the tip event carries the title,
        // the back arrow and the save action for the toolbar.
        ScreenWithToolbar(
            tabTwoVisibility = tabTwoVisibility,
            tabZeroVisibility = tabZeroVisibility,
            tabOneVisibility = tabOneVisibility,
            tipScreenEvent = TipScreenEvent(
                title,
                navigationIcon = navigationIcon,
                action = saveAction
            ),
            content = {
                EditFormContent(
                    text = displayName,
                    textState = textState,
                    onTextChanged = onFavouriteNameChanged,
                    isLoading = isLoading,
                    isActionEnabled = isCustomFavourite,
                    errorMessage = errorMessage
                )
            }
        )
    }
}
