/*
 * Selects the favourite with the given id on a background coroutine. Unknown ids and items that
 * are not favourites do nothing.
 */
package app.pickup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun PickupViewModel.onItemSelected(id: String) {
    findFavourite(id)?.let { item ->
        if (item is FavouriteItem.Favourite) {
            // The lookup runs on the caller's thread. Only the handling is moved to IO in
            // viewModelScope, so it stops if the view model is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                handleFavouriteSelectedSuspend(item.favourite, this@onItemSelected)
            }
        }
    }
}
