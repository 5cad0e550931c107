/*
 * Shows the favourites list as a Compose screen and asks for confirmation before any removal. The
 * list view model emits removal requests as events, and each non-null request opens a
 * delete/cancel dialog whose delete action receives this fragment and the favourite. The list is
 * retried on every resume, and the status bar colour set on start is followed by a theme recompute
 * on stop.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import com.belronex.passengerapp.presentation.base.BaseActivity
import com.belronex.unitedtaxis.R
import dialogs.MessageDialog
import app.favourites.compose.BaseFavouritesListFragment
import app.favourites.compose.FavouriteListScreen
import app.favourites.compose.FavouriteRemovalAction

class FavouritesListFragment : BaseFavouritesListFragment<FavouriteListViewModel>(FavouriteListViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Tied to the view lifecycle, so the observer goes away with the view; a null request
        // opens no dialog.
        listViewModel().removalEvents.observe(viewLifecycleOwner) {
            val request: FavouriteListViewModel.RemovalRequest? = it.getContentIfNotHandled()
            if (request != null) {
                MessageDialog(
                    context = context,
                    title = R.string.favourite_dialog_title_remove,
                    text = R.string.favourite_dialog_text_remove,
                    button1 = R.string.generic_delete,
                    button1Action = FavouriteRemovalAction(this, request.favourite),
                    button2 = R.string.dialog_button_cancel,
                ).show()
            }
        }
        // The view from super.onCreateView is discarded; this ComposeView becomes the fragment's
        // view.
        return ComposeView(requireContext()).apply {
            setContent {
                FavouriteListScreen(listViewModel())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Retrying on each resume reloads the list whenever the screen comes back into view.
        listViewModel().onRetry()
    }

    override fun onStart() {
        super.onStart()
        activity?.apply {
            window?.statusBarColor = ContextCompat.getColor(this, R.color.grey7)
        }
    }

    override fun onStop() {
        (activity as BaseActivity<*>).computeTheme()
        super.onStop()
    }
}
