/*
 * Stores the picked offer on the offer view model, then always calls onFleetsLoaded without
 * waiting for any job launched here.
 */
package app.booking.navigation2

import app.offerscreen.OfferRequestFailureHandler
import app.offerscreen.OfferSelectedJob
import app.offerscreen.OfferViewModelImpl
import offers.DomainOffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class OfferSelectedFunction2(private val receiver: OfferViewModelImpl) {
    operator fun invoke(params: DomainOffer) {
        receiver.selectedOfferId = params.id
        receiver.selectedOffer = null
        // Only an offer with an id is preselected, looked up in the selected fleet (null on no
        // fleet or no match) and sent to an IO job; the handler runs however that job ends.
        if (params.id != null) {
            receiver.preselectedOfferId = params.id
            receiver.selectedOffer = receiver.selectedFleet?.offers?.find { it.id == params.id }
            receiver.viewModelScope
                    .launch(Dispatchers.IO, block = OfferSelectedJob(receiver, null))
                    .invokeOnCompletion(OfferRequestFailureHandler(receiver))
        }
        receiver.onFleetsLoaded()
    }
}
