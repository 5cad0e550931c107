package app.supportdomain

import app.supportdata.SupportRepository

/** Support for the passenger's rides. */
class SupportUseCase(private val repository: SupportRepository)
