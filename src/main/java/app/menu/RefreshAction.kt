/*
 * Callback that ignores the SearchState it receives and rebuilds the accessibility menu item.
 */
package app.menu

import search.SearchState

class RefreshAction(val viewModel: MenuViewModel) : (SearchState) -> Unit {

    override fun invoke(it: SearchState) {
        viewModel.initAccessibilityMenuItem()
    }

}
