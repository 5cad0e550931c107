/*
 * ActionButton callback that ignores which button it receives and calls updateOfferItems.
 */
package app.offerscreen

import search.ActionButton

internal class OfferEventHandler(private val viewModel: OfferViewModelImpl) : (ActionButton) -> Unit {
  override fun invoke(p1: ActionButton) {
      viewModel.updateOfferItems()
  }
}
