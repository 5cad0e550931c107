/*
 * Suspend action that selects a favourite by passing its stored address to the view model's
 * selectAddress.
 */
package app.addresssearch

import addresslist.FavouriteItem

class OnFavouriteSelectedCoroutine(
    private val viewModel: BaseAddressSearchViewModel,
    private val favourite: FavouriteItem,
) {
    suspend operator fun invoke() {
        viewModel.selectAddress(favourite.item.address)
    }
}
