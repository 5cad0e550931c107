/*
 * A single suspending write of the flight request, with no return value.
 */
package flightinfo

import requests.FlightRequest

/** Keeps the flight details of the booking being edited (null clears them). */
interface FlightInfoUseCase {
    suspend fun update(flightInfo: FlightRequest?)
}
