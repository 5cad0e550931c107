/*
 * A request passes only when it is non-null, its flightNumber has a non-whitespace character, and
 * arrivalTime is set.
 */
package common

import requests.FlightRequest

/** Validates the flight form: a request needs a flight number and an arrival time. */
class FormValidator {
    fun isValid(request: FlightRequest?): Boolean =
        request != null && !request.flightNumber.isNullOrBlank() && request.arrivalTime != null
}
