package app.availability

import app.fleets.FleetLookupUseCase
import app.pickuptime.PickupTimeRules

/** Whether a booking can be served at its pickup time. */
class AvailabilityUseCase(
    private val fleetLookupUseCase: FleetLookupUseCase,
    private val pickupTimeRules: PickupTimeRules
)
