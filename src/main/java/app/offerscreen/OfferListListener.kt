/*
 * Public ActionButton callback; whatever button arrives, it only calls updateOfferItems.
 */
package app.offerscreen

import search.ActionButton

class OfferListListener(private val viewModel: OfferViewModelImpl) : (ActionButton) -> Unit {
    override fun invoke(p1: ActionButton) {
        viewModel.updateOfferItems()
    }
}
