package app.offerscreen

/**
 * The fleets refresh only after the payment method is refreshed.
 */
internal suspend fun OfferViewModelImpl.PaymentMethodSelectedCoroutine() {
    fetchPaymentMethod()

    fetchFleets(true)

    // Offer states are cached only when no offer with an id is selected.
    if (selectedOffer?.id == null) {
        cacheOfferStates()
    }
}

/** The step in the form PaymentMethodSelectedRef calls it: made for [viewModel], run in its coroutine. */
internal fun PaymentMethodSelectedCoroutine(viewModel: OfferViewModelImpl): suspend () -> Unit = { viewModel.PaymentMethodSelectedCoroutine() }
