package app.offerscreen

/**
 * Continuation of OfferViewModelImpl.updatePromoCodeConfig: stores the result, flags the
 * resumption and re-enters updatePromoCodeConfig.
 */
class UpdatePromoCodeConfigContinuation(private val owner: OfferViewModelImpl) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var viewModel: OfferViewModelImpl? = null

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // Setting the sign bit marks this continuation as resumed, so re-entering
        // updatePromoCodeConfig continues from the stored label.
        label = label or Int.MIN_VALUE
        return owner.updatePromoCodeConfig()
    }
}
