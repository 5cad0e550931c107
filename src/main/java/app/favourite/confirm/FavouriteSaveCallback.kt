/*
 * Confirm handler for the form, passing favouriteType, address and a SaveFavouriteAction for the
 * name to safeLet.
 */
package app.favourite.confirm

import common.safeLet

class FavouriteSaveCallback(
    val viewModel: ConfirmFavouriteViewModel
) : (String) -> kotlin.Unit {

    override fun invoke(favouriteName: String) {
        viewModel.apply {
            // The SaveFavouriteAction is built before safeLet is called, because arguments are
            // evaluated first.
            safeLet(favouriteType, address, SaveFavouriteAction(this, favouriteName))
        }
    }

}
