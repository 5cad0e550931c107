/*
 * Shows the rating screen in a bottom sheet and passes the sheet's lifecycle events to a
 * RatingViewModel subclass. The view is a ComposeView that renders RatingScreen. Once the view
 * exists, the view model starts loading and the sheet is forced fully open. onResume reports
 * visibility, and cancelling the dialog goes through the view model's dismiss path.
 */
package app.rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment

/**
 * Rating bottom sheet backed by Jetpack Compose and a [RatingViewModel].
 */
abstract class RatingBottomSheet<T : RatingViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass) {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel by back press or outside tap still goes through requestDismiss, which stores
        // any rating already in state before the dismiss callback runs.
        viewModel.requestDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                RatingScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posts the loading view state and a zero rating, then fetches the ride and feedback
        // options in the background.
        viewModel.load()

        // Open the sheet fully expanded
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.behavior
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the subclass hook may run more than once
        // per sheet.
        viewModel.onScreenVisible()
    }
}
