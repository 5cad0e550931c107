/*
 * Internal ActionButton callback that ignores the button and calls updateOfferItems.
 */
package app.offerscreen

import search.ActionButton

internal class SelectedOfferListener(private val viewModel: OfferViewModelImpl) : (ActionButton) -> Unit {
    override fun invoke(p1: ActionButton) {
        viewModel.updateOfferItems()
    }
}
