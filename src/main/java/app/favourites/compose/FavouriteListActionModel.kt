/*
 * Holds an optional id, label and click callback as a favourites list item.
 */
package app.favourites.compose

data class FavouriteListActionModel(
  override val id: String? = null,
  val text: String? = null,
  val onClick: (() -> Unit)? = null
) : FavouriteListItemModel
