/*
 * Models what the offer page works with. Fleets hold offers, and each offer is priced by a fare
 * estimate that may carry a surcharge. Alongside these are the fleet response with its currency,
 * the booking's two addresses, and a fare-change prompt. The prompt's confirm and dismiss actions
 * run lambdas supplied by the caller.
 */
package app.fleet

import com.belronex.core.domain.model.address.DomainAddress
import errors.AppError
import model.VehicleType

/** A fleet serving the route, and the vehicles it offers. */
data class DomainFleet(val id: String, val name: String, val type: FleetType, val offers: List<DomainOffer>)

/**
 * OWN is the only type the fetch use case produces.
 */
enum class FleetType { OWN, PARTNER }

/** A vehicle offered for the route: its seats, kind and fare. */
data class DomainOffer(
    val id: String,
    val name: String,
    val description: String?,
    val seats: Int,
    val vehicleType: VehicleType?,
    val isHighlighted: Boolean,
    val eta: Int?,
    val fare: FareEstimate?,
    val isSelected: Boolean = false,
) {
    /**
     * Computed on every read as an alias of description.
     */
    val subtitle: String? get() = description
    /**
     * Computed on every read as an alias of vehicleType.
     */
    val accessibility: VehicleType? get() = vehicleType
}

/** A fare in [currency]; a surge adds [surcharge]. */
data class FareEstimate(val amount: Double?, val currency: String?, val surcharge: Surcharge? = null)

/** A surge: a fixed amount (in the fare's currency), a percentage, or one that isn't shown. */
data class Surcharge(val type: SurchargeType, val amountAsType: Double?)

enum class SurchargeType { AMOUNT, PERCENT, HIDDEN }

/** The fleets offering vehicles for the route, their fares in [currency]. */
data class FleetsResponse(val fleets: List<DomainFleet>, val currency: String)

/** The booking's pickup and destination. */
data class DomainBookingAddresses(val pickup: DomainAddress?, val destination: DomainAddress?)

/** The fare changed while booking: the server's notice, and what accepting or declining it does. */
class DomainFareInfo(val appError: AppError?, private val confirm: () -> Unit, private val dismiss: () -> Unit) {
    /**
     * Calls the lambda given at construction. The prompt keeps no other state between calls.
     */
    fun onConfirm() = confirm()

    fun onDismissRequest() = dismiss()
}
