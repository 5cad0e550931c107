/*
 * Base bottom sheet that shows its view model's cards in Compose. It loads the list once the view
 * exists and routes a cancel to the view model's dismiss request.
 */
package raltarix

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.belronex.passengerapp.presentation.base.BaseBottomSheetFragment

abstract class BaseCardActionsSheet<T : CardSheetViewModel>(viewModelClass: Class<T>) : BaseBottomSheetFragment<T>(viewModelClass) {

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The superclass view is still created but then discarded, and only the ComposeView is
        // returned as the sheet's content.
        return super.onCreateView(inflater, container, savedInstanceState).let {
            ComposeView(requireContext()).apply {
                setContent {
                    CardSheetScreen.ShowCardSheet(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // postValue hands the loaded list to the LiveData that the Compose list observes, and the
        // update reaches observers later on the main thread.
        viewModel.cards.postValue(viewModel.loadCards())
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    final override fun onResume() {
        super.onResume()
    }

}
