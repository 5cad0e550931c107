/*
 * Declares a singleton UiEvent that carries no data.
 */
package app.favourites.editfavourite

object NavigateBack : UiEvent()
