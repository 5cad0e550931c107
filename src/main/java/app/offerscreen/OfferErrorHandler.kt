/*
 * Error callback that ignores the Throwable, null or not, and calls onFleetsLoaded.
 */
package app.offerscreen

internal class OfferErrorHandler(private val viewModel: OfferViewModelImpl) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        viewModel.onFleetsLoaded()
    }
}
