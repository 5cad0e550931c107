/*
 * Checks an address picked in a search and, when it has coordinates, writes it into the flow being
 * edited. That is either a delivery order's pickup or destination, or a copy of the current
 * prebooking with its pickup, destination or one stop replaced. An address that is null or has no
 * coordinates is dropped silently, and no error is reported. The prebooking validators read the
 * current booking from the ErrorReporter and hand the updated copy to its execute. When there is
 * no current booking they do nothing.
 */
package app.validation

import app.delivery.DeliveryFlow
import bookingstore.ErrorReporter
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

/** A prebooking's new destination needs a position on the map; one that has it becomes the edited prebooking's destination. */
class PrebookingDestinationAddressValidator(private val prebooking: ErrorReporter) : AddressValidator {
    override suspend fun validate(address: DomainAddress?) {
        if (address?.coordinates == null) return
        prebooking.current()?.let { prebooking.execute(it.copy(destinationAddress = address)) }
    }
}

/** A prebooking's new pickup needs a position on the map; one that has it becomes the edited prebooking's pickup. */
class PrebookingPickupAddressValidator(private val prebooking: ErrorReporter) : AddressValidator {
    override suspend fun validate(address: DomainAddress?) {
        if (address?.coordinates == null) return
        prebooking.current()?.let { prebooking.execute(it.copy(pickupAddress = address)) }
    }
}

/**
 * A prebooking's stop needs a position on the map; one that has it takes the place of the stop [viaId], or is added
 * after the others when [viaId] names none (a new stop).
 */
class PrebookingViaAddressValidator(private val prebooking: ErrorReporter, private val viaId: String) : AddressValidator {
    override suspend fun validate(address: DomainAddress?) {
        if (address?.coordinates == null) return
        val booking = prebooking.current() ?: return
        val vias = booking.viaAddresses.orEmpty()
        // A stop with the same id is replaced in place, so the order is kept; otherwise the
        // address is appended. For example, stops [a, b] with viaId b give [a, address], and with
        // an unknown id they give [a, b, address]. A null list counts as empty, so a new stop
        // becomes the only one.
        val updated = if (vias.any { it.id == viaId }) vias.map { if (it.id == viaId) address else it } else vias + address
        prebooking.execute(booking.copy(viaAddresses = updated))
    }
}
