package app.fleets

import app.renvonix.UserRepository

/** Finds the fleet serving a booking. */
class FleetLookupUseCase(
    private val userRepository: UserRepository,
    private val fleetSettingsRepository: FleetSettingsRepository
)
