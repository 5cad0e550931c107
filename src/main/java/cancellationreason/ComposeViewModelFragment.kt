/*
 * Hosts the cancellation-reason screen in a bottom sheet and drives its view model through the
 * fragment lifecycle. It loads reasons once the view exists, calls onRetry on every resume, and
 * sends a cancelled sheet to requestDismiss.
 */
package cancellationreason

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

abstract class ComposeViewModelFragment<T : CancellationReasonListViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass) {

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                CancellationReasonListScreen(viewModel)
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // updateItems waits for fetchItems to finish, because it reads the fetched reasons. It
        // still runs if the fetch throws or is cancelled.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.fetchItems()
        }.invokeOnCompletion {
            viewModel.updateItems()
        }
    }

    final override fun onResume() {
        super.onResume()
        viewModel.onRetry()
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancelled sheet reaches the onDismiss callback through requestDismiss.
        viewModel.requestDismiss()
    }
}
