package app.pairing

/** A driver found by the pairing search: name and the vehicle's plate and registration. */
data class DriverListItem(val name: String?, val vehicle: DriverVehicle?)

data class DriverVehicle(val plate: VehicleText?, val registration: VehicleText?)

@JvmInline
value class VehicleText(val value: String)
