/*
 * Same as OfferBooleanHandler: drops the flag and calls updateNotesOffer.
 */
package app.offerscreen

internal class OfferFlagHandler(private val viewModel: OfferViewModelImpl) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.updateNotesOffer()
    }
}
