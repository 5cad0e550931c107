package requests

import java.time.ZonedDateTime

/** Flight details for an airport pickup: flight number, pickup note, arrival time and airport. */
data class FlightRequest(
    val flightNumber: String?,
    val pickup: String?,
    val arrivalTime: ZonedDateTime?,
    val airport: String?,
)
