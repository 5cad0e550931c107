package app.farequotes

import app.fares.FareRequestBuilder
import location.LocationRepository

/** Fare quotes for a booking. */
class FareQuoteUseCase(
    private val locationRepository: LocationRepository,
    private val fareRequestBuilder: FareRequestBuilder
)
