package app.offerscreen

import kotlinx.coroutines.CoroutineScope

/** The vehicle list's offer is chosen for the booking (the select use case with the chosen id, or [offerId]). */
fun OfferSelectedJob(viewModel: OfferViewModelImpl, offerId: String?): suspend CoroutineScope.() -> Unit = {
    if (offerId != null) viewModel.selectedOfferId = offerId
    viewModel.refreshSelectedOffer()
}
