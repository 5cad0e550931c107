/*
 * Abstract dialog fragment that shows the favourite edit screen for any ConfirmFavouriteViewModel
 * subtype. It returns a ComposeView in place of an inflated layout, uses the activity's content
 * frame as root view, and calls onRetry on the view model at every resume.
 */
package app.favourite.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseDialogFragment2

abstract class RideScreenFragment<T : ConfirmFavouriteViewModel>(
    viewModelClass: Class<T>
) : BaseDialogFragment2<T>(viewModelClass) {

    /**
     * Null when the fragment has no activity or the activity has no window.
     */
    final override fun findRootView(): View? = activity?.window?.decorView?.findViewById(android.R.id.content)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class's returned view is ignored; the call is kept only for its side effects.
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                FavouriteEditComposables.FavouriteEditScreen(viewModel)
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }
}
