package app.offerscreen

import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.trackAsync
import events.OfferLoadFailed
import events.OfferRequestFailed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Failure handler for an offer request: keeps the selected offer's id, launches
 * [OfferItemSelectedCoroutine] on the IO dispatcher and tracks OfferRequestFailed + OfferLoadFailed.
 */
class OfferRequestFailureHandler(private val viewModel: OfferViewModelImpl) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        // The id is read before the coroutine starts, and it is null when no offer is selected.
        viewModel.selectedOfferId = viewModel.selectedOffer?.id
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // launch returns at once, so both events are tracked before the coroutine finishes.
            OfferItemSelectedCoroutine(viewModel).run()
        }
        viewModel.trackAsync(viewModel.analytics, OfferRequestFailed)
        viewModel.trackAsync(viewModel.analytics, OfferLoadFailed)
    }
}
