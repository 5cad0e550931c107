/*
 * Gives each brand's digit count, 16 for an unknown or null brand, and the positions where a shown
 * number is split, so AMEX's 15 digits read 4-6-5 and a 16-digit number reads 4-4-4-4.
 */
package cards

/** How many digits a number of this brand has (16 when the brand is not known yet). */
val CardBrand?.maxLength: Int
    get() = when (this) {
        CardBrand.AMEX -> 15
        CardBrand.DINERS -> 14
        CardBrand.MAESTRO -> 19
        else -> 16
    }

/** The length of the brand's number as shown (masked) on a stored card. */
val CardBrand?.numberLength: Int get() = maxLength

/** The digit positions before which the number is shown with a space. */
val CardBrand?.gapPositions: List<Int>
    get() = if (this == CardBrand.AMEX || this == CardBrand.DINERS) listOf(4, 10) else listOf(4, 8, 12)
