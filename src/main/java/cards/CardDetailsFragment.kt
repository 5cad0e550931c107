/*
 * Runs a card form screen. When the view is created, the arguments go to the view model, the model
 * loads its data, and a ComposeView draws CardDetailsScreen from that model.
 */
package cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.cardscreen.CardDetailsScreen
import app.cardscreen.CardDetailsViewModel
import com.belronex.passengerapp.presentation.base.InjectedDialogFragment

/**
 * A card form screen: its arguments go to the view model, which then loads the form shown by CardDetailsScreen.
 * The card flows' bases name their injectors in [inject] (the Hilt machinery is InjectedDialogFragment's).
 */
abstract class CardDetailsFragment<T : CardDetailsViewModel>(viewModelClass: Class<T>) : InjectedDialogFragment<T>(viewModelClass) {
    /** Hands the screen's navigation arguments to the view model. */
    open fun setupArguments() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // setupArguments must run before loadData so the model loads with its arguments; both run
        // again whenever the view is recreated.
        setupArguments()
        viewModel.loadData()
        return ComposeView(requireContext()).apply { setContent { CardDetailsScreen(viewModel) } }
    }
}
