/*
 * Maps a card number to a brand by testing issuer prefix rules in a fixed order, where the first
 * matching rule wins and no match gives UNKNOWN.
 */
package cardtypes

import cardtype.CardTypeResolver
import cards.CardBrand

/** Resolves the brand from the issuer prefixes of the digits typed so far. */
class DefaultCardTypeResolver : CardTypeResolver {
    override fun resolve(number: String): CardBrand {
        // Spaces and other separators are dropped, so "4111 1111" is read as "41111111".
        val digits = number.filter { it.isDigit() }
        // prefix(n) is the first n digits as a number, or -1 when fewer were typed, so no range
        // matches a short entry: "22" gives prefix(4) = -1.
        fun prefix(length: Int) = digits.take(length).takeIf { it.length == length }?.toInt() ?: -1
        return when {
            digits.startsWith("4") -> CardBrand.VISA
            prefix(2) in 51..55 || prefix(4) in 2221..2720 -> CardBrand.MASTERCARD
            prefix(2) == 34 || prefix(2) == 37 -> CardBrand.AMEX
            digits.startsWith("6011") || digits.startsWith("65") || prefix(3) in 644..649 -> CardBrand.DISCOVER
            prefix(3) in 300..305 || prefix(2) == 36 || prefix(2) == 38 || prefix(2) == 39 -> CardBrand.DINERS
            prefix(2) == 35 -> CardBrand.JCB
            // Reached only after the earlier rules fail: "6011" is DISCOVER, but "6012" falls
            // through to prefix 60 and becomes MAESTRO.
            prefix(2) == 50 || prefix(2) in 56..69 -> CardBrand.MAESTRO
            else -> CardBrand.UNKNOWN
        }
    }
}
