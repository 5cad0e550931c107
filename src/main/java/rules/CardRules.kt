/*
 * Declares a card validator that checks number, expiry, CVC, name and address one at a time, each
 * call returning Success or an Error that lists the failed checks.
 */
package rules

import app.model.PostalCodeDescriptor
import com.belronex.core.domain.model.payment.DomainCard

/** Checks each part of a card's details. */
interface CardRules {
    fun validateNumber(card: DomainCard): ValidationResult
    fun validateExpiration(card: DomainCard): ValidationResult
    fun validateCvc(card: DomainCard): ValidationResult
    fun validateName(card: DomainCard): ValidationResult
    /**
     * Unlike the other checks, this one takes a nullable card; the address is checked against the
     * given postal code descriptor.
     */
    fun validateAddress(card: DomainCard?, descriptor: PostalCodeDescriptor): ValidationResult
}

sealed class ValidationResult {
    object Success : ValidationResult()
    /**
     * The error list is itself nullable, so callers must handle null as well as an empty list.
     */
    data class Error(val errors: List<ValidationError>?) : ValidationResult()
}

enum class ValidationError {
    LENGTH_VALIDATION_ERROR, CHECKSUM_VALIDATION_ERROR, DATE_VALIDATION_ERROR, EMPTY_VALIDATION_ERROR,
    POSTAL_CODE_VALIDATION_ERROR, COUNTRY_VALIDATION_ERROR
}
