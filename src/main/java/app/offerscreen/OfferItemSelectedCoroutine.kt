package app.offerscreen

import androidx.lifecycle.viewModelScope
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rq.UnknownCouponResult
import on.Result

/**
 * Suspend body of onOfferItemSelected: runs dismissUseCase for the selected offer; on success
 * rebuilds the offer items on the main dispatcher, on failure posts a navigation event.
 */
class OfferItemSelectedCoroutine(private val viewModel: OfferViewModelImpl) {
    suspend fun run() {
        // selectedOffer is passed as it stands, even when it is null.
        val result = viewModel.dismissUseCase.execute(viewModel.selectedOffer)
        if (result is Result.Success) {
            // buildOfferItems is switched to Main because this body is launched on IO.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                OfferItemSelectedRefreshCoroutine(viewModel).run()
            }
        } else if (result is Result.Failure) {
            // postValue is used because this branch runs off the main thread.
            viewModel.navigateEvents.postValue(Event(UnknownCouponResult(null, 3)))
        }
    }

    class OfferItemSelectedRefreshCoroutine(private val viewModel: OfferViewModelImpl) {
        suspend fun run() {
            viewModel.updateSelectedOffers()
        }
    }
}
