package app.favourites.editfavourite

/** Asks the screen to confirm deleting the favourite. */
object DeleteRequest
