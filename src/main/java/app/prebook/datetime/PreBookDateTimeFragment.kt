/*
 * Base bottom sheet for date and time pickers. Its lifecycle hooks forward to the view model, and
 * its view sets a starting date before it shows PickerSection in Compose. The overrides are final,
 * so a subclass only chooses the view model class.
 */
package app.prebook.datetime

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Outcome
import java.time.ZonedDateTime

public abstract class PreBookDateTimeFragment<T: DateViewModel>(
    viewModelClass: Class<T>
) : BaseBottomSheetFragment<T>(viewModelClass) {

  final override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    viewModel.requestDismiss()
  }

  final override fun onResume() {
    super.onResume()
    viewModel.onRetry()
  }

  final override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Runs only while nothing is selected, so a recreated view keeps the earlier choice; the load
    // belongs to viewModelScope, not to the view.
    if (viewModel.selectedDateTime == null) viewModel.viewModelScope.launch(Dispatchers.IO) {
      val result = viewModel.dateUseCase.getDate()
      viewModel.dateFetchSucceededLiveData.postValue(result is Outcome.Success)
      when (result) {
        is Outcome.Failure -> {
          // Fallback example: a failed load at 10:00 selects 10:15 in the system time zone.
          viewModel.selectedDateTime = ZonedDateTime.now().plusMinutes(15L)
        }

        is Outcome.Success -> {
          viewModel.selectedDateTime = result.value
        }
      }
    }.invokeOnCompletion {
      // This handler is attached to the launched job, so the texts are posted only after a load
      // runs, even if it is cancelled; if the selection is still null, empty strings are posted.
      viewModel.dateTextLiveData.postValue(viewModel.selectedDateTime?.let { viewModel.dateFormatter.format(it) } ?: "")
      viewModel.timeTextLiveData.postValue(viewModel.selectedDateTime?.let { viewModel.timeFormatter.format(it) } ?: "")
    }
    return ComposeView(requireContext()).apply {
      setContent {
        PickerSection(viewModel = viewModel)
      }
    }
  }
}
