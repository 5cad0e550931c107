/*
 * Boolean callback that ignores its value and calls updateNotesOffer.
 */
package app.offerscreen

internal class OfferBooleanHandler(private val viewModel: OfferViewModelImpl) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.updateNotesOffer()
    }
}
