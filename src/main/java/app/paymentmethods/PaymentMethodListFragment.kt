/*
 * Base dialog fragment that hosts the payment method list for any PaymentMethodListViewModel
 * subtype. Its view is a ComposeView that renders PaymentMethodsListScreen with the fragment's
 * view model. Cancelling the dialog asks the view model to dismiss, and every resume calls
 * onRetry.
 */
package app.paymentmethods

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.belronex.passengerapp.presentation.base.BaseDialogFragment

/**
 * Responsible for drawing the various views for our [PaymentMethodListViewModel]
 */
abstract class PaymentMethodListFragment<T : PaymentMethodListViewModel>(viewModelClass: Class<T>) :
    BaseDialogFragment<T>(viewModelClass) {

    override fun getTheme(): Int = dialogTheme()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.requestDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded, and the ComposeView built below becomes the
        // fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        val frameLayout = ComposeView(requireContext())
        frameLayout.setContent {
            PaymentMethodsListScreen(viewModel)
        }
        return frameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (viewModel) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on the first show, so onRetry is called
        // each time.
        viewModel.onRetry()
    }

}
