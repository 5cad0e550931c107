/*
 * Declares removal of a stored card by id, with no result returned.
 */
package carddelete

/** Removes a stored card from the account. */
interface CardDeleteUseCase {
    suspend fun delete(id: String)
}
