package app.favourites.compose

import android.graphics.drawable.Drawable

/** A saved favourite's row: its name, address line and icon; [onClick] gets the row's index. */
data class FavouriteItem(
    override val id: String?,
    val name: String?,
    val description: String?,
    val icon: Drawable?,
    val isLoading: Boolean? = false,
    val onClick: (Int) -> Unit
) : FavouriteListItemModel
