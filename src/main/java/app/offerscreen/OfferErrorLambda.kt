/*
 * Throwable callback that tells the view model its fleets have loaded, whatever it receives,
 * including null.
 */
package app.offerscreen

class OfferErrorLambda(
    val viewModel: OfferViewModelImpl
) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        viewModel.onFleetsLoaded()
    }
}
