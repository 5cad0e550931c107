package app.preferences

import app.renvonix.UserRepository

/** The passenger's booking preferences. */
class BookingPreferencesUseCase(private val userRepository: UserRepository)
