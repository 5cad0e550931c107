/*
 * Bottom sheet base that shows the custom cancellation reason Compose screen for its view model,
 * lets the window resize for the soft keyboard, and calls the view model's retry every time the
 * sheet resumes.
 */
package cancellationreason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment

abstract class CancellationReasonBaseFragment<T : CustomCancellationReasonViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewModel::class
        // Lets the dialog window resize when the keyboard opens, rather than leaving it over the
        // comment field and button.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        return ComposeView(requireContext()).apply {
            setContent {
                CancellationReasonScreen(
                    viewModel = viewModel
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }
}
