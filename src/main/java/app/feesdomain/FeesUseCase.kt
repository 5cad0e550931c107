package app.feesdomain

import app.feesdata.FeesRepository

/** Booking fees for a screen. */
class FeesUseCase(private val feesRepository: FeesRepository)
