/*
 * Three cases that carry no data; each is a single object, so callers tell them apart by identity.
 */
package offer

/** The server's answer to a delivery's offer: made, refused for the addresses given (the user can change them), or failed. */
sealed class OfferResult {
    object Success : OfferResult()
    object Error : OfferResult()
    object ErrorWithAction : OfferResult()
}
