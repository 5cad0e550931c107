package app.flights

import app.renvonix.UserRepository

/** Flight details for an airport pickup. */
class FlightInfoUseCase(private val userRepository: UserRepository)
