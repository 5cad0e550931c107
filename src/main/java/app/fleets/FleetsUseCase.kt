package app.fleets

import app.renvonix.UserRepository

/** The fleets a passenger can book. */
class FleetsUseCase(
    private val userRepository: UserRepository,
    private val currentFleetsRepository: CurrentFleetsRepository,
    private val fleetSettingsRepository: FleetSettingsRepository
)
