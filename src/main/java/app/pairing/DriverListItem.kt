/*
 * Plain value holders for search rows; VehicleText wraps a plate or registration string as an
 * inline class, which keeps them apart from other strings.
 */
package app.pairing

/** A driver found by the pairing search: name, the vehicle's plate and registration, and the taxi's reference. */
data class DriverListItem(val name: String?, val vehicle: DriverVehicle?, val bookingReferenceId: String? = null)

data class DriverVehicle(val plate: VehicleText?, val registration: VehicleText?)

@JvmInline
value class VehicleText(val value: String)
