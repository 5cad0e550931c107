package app.vehicleselection

import app.renvonix.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import location.LocationRepository

/** The vehicle chosen for a booking. */
class VehicleSelectionUseCase(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val dispatcher: CoroutineDispatcher
)
