package app.fares

import app.feesdata.FeesRepository
import app.renvonix.UserRepository
import location.LocationRepository

/** Builds the fare request for a booking. */
class FareRequestBuilder(
    private val userRepository: UserRepository,
    private val feesRepository: FeesRepository,
    private val locationRepository: LocationRepository
)
