/*
 * Suspends and returns nothing, so callers see no outcome from deciding.
 */
package ml

/** Decides on the offer to book (null: the one the passenger has selected). */
interface OfferDecider {
    suspend fun decide(offerId: String?)
}
