package ride

import model.VehicleType

/** A vehicle offer of a fleet: id, name, title shown, vehicle type and seats. */
data class Offer(
    val id: String,
    val name: String?,
    val title: String?,
    val fleetId: String?,
    val vehicleType: VehicleType,
    val capacity: Int,
)
