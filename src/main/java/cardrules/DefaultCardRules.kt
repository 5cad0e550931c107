/*
 * Checks each card field separately and returns a ValidationResult: Success, or an Error listing
 * what failed. The private result helper drops null errors and gives Success when none remain.
 */
package cardrules

import app.model.PostalCodeDescriptor
import cards.CardBrand
import cards.isValid
import cards.maxLength
import com.belronex.core.domain.model.payment.DomainCard
import name.validation.CardValidator
import rules.CardRules
import rules.ValidationError
import rules.ValidationResult

/** The card rules: the brand's number length and the Luhn checksum, an unexpired MM/YY date, a 3-digit CVC (4 for AMEX), a name, and a country with a postal code of its format. */
class DefaultCardRules(private val cardValidator: CardValidator) : CardRules {
    private fun result(vararg errors: ValidationError?) =
        errors.filterNotNull().let { if (it.isEmpty()) ValidationResult.Success else ValidationResult.Error(it) }

    override fun validateNumber(card: DomainCard): ValidationResult {
        val number = card.number.orEmpty()
        return when {
            // The length test runs first. A number shorter than the brand's maxLength fails with a
            // length error, for example 14 digits for AMEX, which needs 15. A longer number still
            // goes on to the validator.
            number.length < card.brand.maxLength -> result(ValidationError.LENGTH_VALIDATION_ERROR)
            !cardValidator.isValid(number) -> result(ValidationError.CHECKSUM_VALIDATION_ERROR)
            else -> ValidationResult.Success
        }
    }

    override fun validateExpiration(card: DomainCard): ValidationResult = when {
        card.expMonth == null || card.expYear == null -> result(ValidationError.LENGTH_VALIDATION_ERROR)
        // A missing month or year counts as a length error. A month outside 1 to 12, such as 13,
        // or a past expiry gives a date error.
        card.expMonth !in 1..12 || !card.isValid() -> result(ValidationError.DATE_VALIDATION_ERROR)
        else -> ValidationResult.Success
    }

    override fun validateCvc(card: DomainCard): ValidationResult {
        val length = if (card.brand == CardBrand.AMEX) 4 else 3
        val cvc = card.cvc.orEmpty()
        return when {
            // Length is checked before digits, so 12a on a VISA card gives a checksum error, while
            // 12 gives a length error.
            cvc.length != length -> result(ValidationError.LENGTH_VALIDATION_ERROR)
            !cvc.all { it.isDigit() } -> result(ValidationError.CHECKSUM_VALIDATION_ERROR)
            else -> ValidationResult.Success
        }
    }

    override fun validateName(card: DomainCard): ValidationResult =
        if (card.name.isNullOrBlank()) result(ValidationError.EMPTY_VALIDATION_ERROR) else ValidationResult.Success

    override fun validateAddress(card: DomainCard?, descriptor: PostalCodeDescriptor): ValidationResult = result(
        ValidationError.COUNTRY_VALIDATION_ERROR.takeIf { card?.country.isNullOrBlank() },
        ValidationError.POSTAL_CODE_VALIDATION_ERROR.takeIf {
            // The postal code is trimmed and checked only when the descriptor shows it. Both
            // errors can come back together, and a null card fails the country check.
            descriptor.shouldShow && !descriptor.displayFormat.matches(card?.postalCode.orEmpty().trim())
        }
    )
}
