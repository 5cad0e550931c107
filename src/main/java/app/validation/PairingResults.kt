/*
 * Lists the fixed outcomes of checking a pairing code and of asking for a new one. Each outcome is
 * a singleton object in a sealed class, so a when over either result can cover every case without
 * an else branch.
 */
package app.validation

/** Outcome of checking a pairing code. */
sealed class PairingValidationResult {
    object Success : PairingValidationResult()
    object Rejected : PairingValidationResult()
    object Network : PairingValidationResult()
    object Timeout : PairingValidationResult()
    object Unknown : PairingValidationResult()
}

/** Outcome of asking for a new pairing code. */
sealed class ResendPairingCodeResult {
    object Sent : ResendPairingCodeResult()
    object Blocked : ResendPairingCodeResult()
    object Failed : ResendPairingCodeResult()
    object Expired : ResendPairingCodeResult()
}
