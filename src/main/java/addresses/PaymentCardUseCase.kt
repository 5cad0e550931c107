/*
 * Supplies a delivery order's pickup and destination together in one DomainResult; either address
 * may be null within a success.
 */
package addresses

import com.belronex.core.domain.model.address.DomainAddress
import result.DomainResult

/** The pickup and destination of a delivery order. */
data class DeliveryAddresses(val pickup: DomainAddress?, val destination: DomainAddress?)

/** Gives the addresses of the delivery order being filled in. */
interface PaymentCardUseCase {
    suspend fun getAddresses(): DomainResult<DeliveryAddresses>
}
