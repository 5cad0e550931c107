/*
 * Suspend action that selects a recent entry by passing its stored address to the view model's
 * selectAddress.
 */
package app.addresssearch

import addresslist.RecentItem

class OnRecentSelectedCoroutine(
    private val viewModel: BaseAddressSearchViewModel,
    private val recent: RecentItem,
) {
    suspend operator fun invoke() {
        viewModel.selectAddress(recent.item.address)
    }
}
