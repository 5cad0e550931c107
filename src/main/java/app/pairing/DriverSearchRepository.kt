/*
 * Takes the query text as typed and suspends until the matching pairing infos are returned.
 */
package app.pairing

import com.belronex.core.domain.model.pairing.DomainPairingInfo

/** Server search for hailed taxis whose plate or driver matches the query. */
interface DriverSearchRepository {
    suspend fun search(query: String): List<DomainPairingInfo>
}
