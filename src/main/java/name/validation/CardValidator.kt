/*
 * Runs a Luhn check over the digits only, so separators are skipped, and null or digitless input
 * fails.
 */
package name.validation

/** A card number passes when its digits pass the Luhn checksum. */
class CardValidator : StringValidator {
    override fun isValid(s: String?): Boolean {
        val digits = s?.filter { it.isDigit() }?.map { it - '0' } ?: return false
        if (digits.isEmpty()) return false
        // For 18, the reversed digits are 8 and 1; the 1 doubles to 2, and the sum 10 passes.
        val sum = digits.reversed().mapIndexed { i, d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d }.sum()
        return sum % 10 == 0
    }
}
