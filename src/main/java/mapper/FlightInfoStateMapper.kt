package mapper

import android.content.Context
import com.belronex.unitedtaxis.R
import flight.FlightInfoState
import formatting.DateTimeFormatter
import requests.FlightRequest

/** The flight row for stored flight details: the flight number as title, the arrival time and airport below. */
fun createFlightInfoState(context: Context, info: FlightRequest, formatter: DateTimeFormatter, clickAction: () -> Unit): FlightInfoState =
    FlightInfoState(
        header = context.getString(R.string.prebook_flight_number_format, info.flightNumber.orEmpty()),
        description = listOfNotNull(info.arrivalTime?.let { formatter(it) }, info.airport).joinToString(" · ").ifEmpty { null },
        clickAction = clickAction
    )
