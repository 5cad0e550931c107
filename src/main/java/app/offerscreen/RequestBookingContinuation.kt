package app.offerscreen

/**
 * Continuation of OfferViewModelImpl.requestBooking: stores the result, flags the
 * resumption and re-enters requestBooking.
 */
class RequestBookingContinuation(private val owner: OfferViewModelImpl) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var viewModel: OfferViewModelImpl? = null

    suspend fun invokeSuspend(value: Any?): Any? {
        result = value
        // Setting the sign bit marks this continuation as resumed, so requestBooking continues
        // from label instead of starting over.
        label = label or Int.MIN_VALUE
        return owner.requestBooking()
    }
}
