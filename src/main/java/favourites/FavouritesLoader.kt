/*
 * A single suspending call with no parameters and no return value.
 */
package favourites

/** Loads the passenger's favourite addresses again. */
interface FavouritesLoader {
    suspend fun load()
}
