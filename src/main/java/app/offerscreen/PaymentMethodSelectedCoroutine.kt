package app.offerscreen

/**
 * The fleets refresh only after the payment method is refreshed.
 */
internal suspend fun OfferViewModelImpl.PaymentMethodSelectedCoroutine() {
    refreshPaymentMethod()

    fetchFleets(true)

    // Offer states are cached only when no offer with an id is selected.
    if (selectedOffer?.id == null) {
        cacheOfferStates()
    }
}
