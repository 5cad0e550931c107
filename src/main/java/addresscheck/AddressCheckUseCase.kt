/*
 * check takes a nullable address and reports through a Result; isFeatureEnabled answers with a
 * plain Boolean.
 */
package addresscheck

import com.belronex.core.domain.model.address.DomainAddress
import on.Result

/** Whether an address can take flight details (an airport pickup), and whether via stops may be added. */
interface AddressCheckUseCase {
    suspend fun check(address: DomainAddress?): Result<Boolean>
    suspend fun isFeatureEnabled(): Boolean
}
