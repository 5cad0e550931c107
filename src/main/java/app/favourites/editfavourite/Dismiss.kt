/*
 * Declares a singleton UiEvent that is posted on deletedEvent after a favourite saves
 * successfully.
 */
package app.favourites.editfavourite

object Dismiss : UiEvent()
