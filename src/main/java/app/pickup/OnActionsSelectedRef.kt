/*
 * Looks up an item by id and forwards it as a favourite selection. Unknown ids and non-favourite
 * items are ignored.
 */
package app.pickup

fun PickupViewModel.onActionsSelected(id: String) {
    findFavourite(id)?.let { item ->
        if (item is FavouriteItem.Favourite) {
            onFavouriteSelected(item.favourite)
        }
    }
}
