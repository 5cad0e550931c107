/*
 * Compares the typed code with the ride code. Either one may be null, and the result is one of the
 * PairingValidationResult outcomes.
 */
package app.verification

import app.validation.PairingValidationResult

/** Checks the code the passenger typed against the pairing (ride code). */
interface PairingValidator {
    suspend fun validate(code: String?, rideCode: String?): PairingValidationResult
}
