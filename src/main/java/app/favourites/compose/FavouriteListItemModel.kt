/*
 * Gives every favourites list row a nullable id that the list can key it by.
 */
package app.favourites.compose

/** A row of the favourites list, known by its id. */
interface FavouriteListItemModel {
  val id: String?
}
