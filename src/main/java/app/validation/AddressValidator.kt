package app.validation

import app.delivery.DeliveryFlow
import com.belronex.core.domain.model.address.DomainAddress

/** Checks an address picked in a search before the search hands it on. */
interface AddressValidator {
    suspend fun validate(address: DomainAddress?)
}

/** A delivery's pickup needs a position on the map; one that has it becomes the order's pickup. */
class DeliveryPickupAddressValidator(private val order: DeliveryFlow) : AddressValidator {
    override suspend fun validate(address: DomainAddress?) {
        if (address?.coordinates != null) order.pickup = address
    }
}

/** A delivery address needs a position on the map; one that has it becomes the order's delivery address. */
class DeliveryDestinationAddressValidator(private val order: DeliveryFlow) : AddressValidator {
    override suspend fun validate(address: DomainAddress?) {
        if (address?.coordinates != null) order.destination = address
    }
}
