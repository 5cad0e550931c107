// Stand-in routes of the app's backend for prebookings, paths chosen here as the code names none:
// PUT v1/prebookings/{id} saves an upcoming booking's edit (time, addresses, stops, vehicle, payment, flight) and
// POST v1/prebookings/{id}/cancel cancels it with its reason. They work on the account's history rows.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.OffsetDateTime

/** How far ahead a prebooking's pickup must be (minutes). */
const val PREBOOKING_MIN_LEAD_MINUTES = 30L

/** Answers a prebooking request of the account whose history is [history]: its status and body. */
internal fun prebookingRequest(history: JsonArray, path: String, method: String, body: String, gson: Gson): Pair<Int, String> {
    val parts = path.split('/')
    val booking = history.map { it.asJsonObject }.firstOrNull { it.get("id").asString == parts.getOrNull(2) }
        ?: return 404 to gson.toJson(mapOf("message" to "No such booking"))
    val request = gson.fromJson(body, JsonObject::class.java) ?: JsonObject()
    return when {
        parts.size == 3 && method == "PUT" -> {
            val time = request.get("pickupTime")?.takeIf { !it.isJsonNull }?.asString?.let(OffsetDateTime::parse)
            if (time == null || time.isBefore(OffsetDateTime.now().plusMinutes(PREBOOKING_MIN_LEAD_MINUTES)))
                return 422 to gson.toJson(mapOf("message" to "The pickup time must be at least $PREBOOKING_MIN_LEAD_MINUTES minutes from now."))
            booking.addProperty("pickupTime", time.toInstant().toString())
            listOf("origin", "destination", "waypoints", "vehicleId", "paymentMethodId", "flightNumber").forEach { booking.add(it, request.get(it)) }
            204 to ""
        }
        parts.getOrNull(3) == "cancel" && method == "POST" -> {
            booking.addProperty("status", "cancelled")
            booking.add("cancellationReason", request)
            204 to ""
        }
        else -> 404 to gson.toJson(mapOf("message" to "Unknown endpoint $method /$path"))
    }
}
