package app.notes

import app.renvonix.UserRepository

/** The passenger's notes to the driver. */
class DriverNotesUseCase(private val userRepository: UserRepository)
