/*
 * Contract for mapping a typed card number to its CardBrand.
 */
package cardtype

import cards.CardBrand

/** The brand a card number belongs to, from its first digits. */
interface CardTypeResolver {
    fun resolve(number: String): CardBrand
}
