/*
 * Declares a stateless singleton object that has no members.
 */
package app.favourites.editfavourite

object DefaultInstance
