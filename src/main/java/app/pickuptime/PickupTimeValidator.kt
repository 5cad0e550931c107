package app.pickuptime

import app.renvonix.UserRepository
import location.LocationRepository

/** Checks a booking's pickup time. */
class PickupTimeValidator(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository
)
