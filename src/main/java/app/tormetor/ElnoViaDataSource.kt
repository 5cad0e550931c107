/*
 * Contract for fetching ride details and sending the user's location, each keyed by a client id
 * and each returning its own result type.
 */
package app.tormetor

import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.PassengerLocation
import outcome.Result
import on.Result as Result2

interface ElnoViaDataSource {

    suspend fun fetchRideDetails(clientId: String, language: String): Result2<Booking>

    suspend fun sendUserLocation(clientId: String, passengerLocation: PassengerLocation): Result
}
