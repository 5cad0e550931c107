package app.pickup

import app.renvonix.UserRepository
import location.LocationRepository

/** The pickup location of a booking. */
class PickupLocationUseCase(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository
)
