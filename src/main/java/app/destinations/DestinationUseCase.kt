package app.destinations

import app.renvonix.UserRepository
import location.LocationRepository

/** The booking's destination. */
class DestinationUseCase(private val userRepository: UserRepository, private val locationRepository: LocationRepository)
