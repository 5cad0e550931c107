/*
 * Shows the offer screen in Compose over the activity-wide PairingFinalizationViewModel. On view
 * creation it shows each dialog the model posts and loads the payment info on the IO dispatcher,
 * and every resume refreshes it.
 */
package app.pairing.finalization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import app.pairing.PairingScreenFragment
import app.theme.AppTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Pair & Pay's offer: the paired taxi, the destination, the fare and the payment method, and Pay now. Its model is
 * the activity's, which the destination search also reaches.
 */
class PayOfferFragment : PairingScreenFragment<PairingFinalizationViewModel>(PairingFinalizationViewModel::class.java) {
    /**
     * True makes the base fragment take the model from the activity's store.
     */
    override val sharedWithActivity = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { AppTheme { PayOfferScreen(viewModel) } } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaving asks first: the offer's own dialogs.
        viewModel.dialog.observe(viewLifecycleOwner) { it.getContent()?.show(requireContext()) }
        // Runs in the model's scope, so it is not cancelled with the view.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchPaymentInfo() }
    }

    /** Back from choosing a card: the payment method is loaded again unless one is chosen. */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
