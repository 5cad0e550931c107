/*
 * Count callback that ignores its number and only has the view model update its loading status.
 */
package app.offerscreen

class OfferCountLambda(
    val viewModel: OfferViewModelImpl
) : (Int) -> Unit {

    override fun invoke(p1: Int) {
        viewModel.updateLoadingStatus()
    }
}
