/*
 * Builds the edit-favourite screen as a Compose view and turns view model delete events into
 * toasts and a removal confirmation dialog. In onCreateView the observers are attached first, then
 * the form is seeded from the navigation argument and the same favourite is selected in the
 * activity-scoped view model, before the Compose content is returned. Every resume asks the view
 * model to retry.
 */
package com.belronex.passengerapp.presentation.screens.favourites.editfavourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.belronex.passengerapp.presentation.base.ErrorMessage
import com.belronex.passengerapp.presentation.base.SuccessMessage
import com.belronex.passengerapp.presentation.base.showFeedbackToast
import com.belronex.unitedtaxis.R
import dialog.DialogBuilder
import app.favourites.editfavourite.Dismiss
import app.favourites.editfavourite.EditFavouriteBaseFragment
import app.favourites.editfavourite.EditFavouriteFragmentArgs
import editfavourite.EditFavouriteRoute
import app.favourites.editfavourite.EditFavouriteViewModel
import app.favourites.editfavourite.NavigateBack
import app.favourites.editfavourite.SaveFavouriteAction
import app.favourites.FavouritesViewModel
import app.theme.AppTheme

class EditFavouriteFragment :
    EditFavouriteBaseFragment<EditFavouriteViewModel>(EditFavouriteViewModel::class.java) {

    /**
     * Scoped to the host activity, so other screens in that activity see the same instance.
     */
    private val favouritesViewModel: FavouritesViewModel by activityViewModels()


    override fun hasTopBar() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        viewModel.deletedEvent.observe(viewLifecycleOwner) { event ->
            val content = event.getContentIfNotHandled()
            // Dismiss shows a success toast and NavigateBack an error toast; null or any other
            // content shows nothing.
            if (content is Dismiss) {
                context?.showFeedbackToast(SuccessMessage)
            } else if (content is NavigateBack) {
                context?.showFeedbackToast(ErrorMessage)
            }
        }
        // Any non-null content opens the removal dialog, whose positive button runs
        // SaveFavouriteAction with this fragment.
        viewModel.deleteRequestEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                DialogBuilder(
                    context = context,
                    titleId = R.string.favourite_dialog_title_remove,
                    textId = R.string.favourite_dialog_text_remove,
                    positiveButtonTextId = R.string.generic_delete,
                    onPositiveListener = SaveFavouriteAction(this),
                    negativeButtonTextId = R.string.dialog_button_cancel
                ).show()
            }
        }
        // navArgs reads the fragment's arguments lazily, on first access of args.
        val args by navArgs<EditFavouriteFragmentArgs>()
        viewModel.setupForm(args.favourite)
        // Shares the favourite being edited with the activity-scoped favourites view model.
        favouritesViewModel.selectFavourite(args.favourite)
        // requireContext cannot fail here because view creation only happens while the fragment is
        // attached.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    EditFavouriteRoute(viewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume too, after onCreateView has set up the form.
        viewModel.onRetry()
    }
}
