/*
 * Uppercases before matching, so ba 123 becomes BA 123, matches, and is returned uppercased. Null
 * or a mismatch gives a Failure.
 */
package name.validation

import errors.AppError
import on.Result

/** Checks a flight number: a two- or three-character airline code, then one to four digits and an optional letter. */
class FlightNumberValidator {
    private val pattern = Regex("^[A-Z0-9]{2}[A-Z]?\\s?[0-9]{1,4}[A-Z]?$")

    fun validateFlightNumber(flightNumber: String?): Result<String> {
        val number = flightNumber?.uppercase()
        return if (number != null && pattern.matches(number)) Result.Success(number)
        else Result.Failure(AppError("Invalid flight number"))
    }
}
