// Stand-in routes of the app's backend for the offer page's extras, paths chosen here as the code names none:
// GET v1/custom-fields lists the custom fields the account's fleet requires with each booking (id and label, the
// account's customFields), and a booking request (POST v1/bookings) carries their values ("customFields", id to value)
// and an airport pickup's flight number ("flightNumber"), which the placed booking keeps.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The custom fields [account] must give with a booking. */
internal fun customFields(account: PassengerServer.Account): JsonArray = account.customFields

/** Keeps on [booking] the values [request] gives for the account's custom fields, and the flight number it names. */
internal fun keepBookingExtras(account: PassengerServer.Account, request: JsonObject, booking: JsonObject) {
    val given = request.getAsJsonObject("customFields")
    if (given != null) {
        val kept = JsonObject()
        account.customFields.map { it.asJsonObject.get("id").asString }.filter { given.has(it) }.forEach { kept.add(it, given.get(it)) }
        booking.add("customFields", kept)
    }
    request.get("flightNumber")?.takeIf { !it.isJsonNull }?.let { booking.add("flightNumber", it) }
}
