/*
 * Declares a suspending address lookup that returns a DomainAddress wrapped in Result2.
 */
package address2

import com.belronex.core.domain.model.address.DomainAddress
import on.Result as Result2

interface AddressSearchRepository {
    suspend fun searchAddress(query: String): Result2<DomainAddress>
}
