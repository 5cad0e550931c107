/*
 * Given the pairing id, possibly null, reports through ResendPairingCodeResult how the resend
 * went.
 */
package app.pairing

import app.validation.ResendPairingCodeResult

/** Server side of pairing: asks for the pairing code to be sent again. */
interface PairingRepository {
    suspend fun resend(pairingId: String?): ResendPairingCodeResult
}
