/*
 * Fetches the pairing's route as a Result; callers must handle a null address even in a successful
 * result.
 */
package pairing

import com.belronex.core.domain.model.address.DomainAddress
import on.Result

/** The paired ride's route: where the taxi picked the passenger up and where it goes (null until set). */
data class DomainPairing(val pickupAddress: DomainAddress?, val destinationAddress: DomainAddress?)

/** The pairing in progress, as the server holds it. */
interface PairingFlowRepository {
    suspend fun getPairingInfo(): Result<DomainPairing>
}
