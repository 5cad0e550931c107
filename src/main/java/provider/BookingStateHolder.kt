/*
 * Builds a vehicle's display text from its colour, make, model and plate, falling back to the
 * registration when there is no plate.
 */
package provider

import android.content.Context
import ride.Vehicle

object BookingStateHolder {
    /** "Colour make model · plate", from the parts the vehicle has; null when it has none. */
    fun formatVehicle(vehicle: Vehicle, context: Context): String? {
        val name = listOfNotNull(vehicle.color, vehicle.make, vehicle.model).filter { it.isNotBlank() }.joinToString(" ")
        val plate = vehicle.plate ?: vehicle.registration
        // Colour Red and make Ford with no plate or registration give "Red Ford"; a vehicle with
        // no parts at all gives null.
        return listOf(name, plate.orEmpty()).filter { it.isNotBlank() }.joinToString(" · ").ifEmpty { null }
    }
}
