// Stand-in routes of the app's backend for a followed ride, paths chosen here as the code names none:
// POST v1/bookings/{id}/cancel cancels a booking while no passenger is on board (409 after), and
// POST v1/bookings/{id}/cancellation-reason keeps the passenger's reason for a cancelled one, and PUT v1/bookings/{id}
// moves a booking no driver was found for to a later pickup time (an upcoming booking); POST v1/bookings/{id}/rating
// keeps a completed ride's rating (stars, comment, feedback); PUT v1/bookings/{id}/tip keeps the tip ({type, amount}) for the
// ride's driver, given while the passenger is on board or after the ride. They work on the
// account's followed bookings (the ones placeBooking made).
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.OffsetDateTime

/** The stages in which a booking may still be cancelled. */
private val CANCELLABLE = setOf("ASSIGNING_DRIVER", "DRIVER_NOT_FOUND", "ASSIGNED", "ENROUTE", "ARRIVED")

/** Answers a ride request on the account's [bookings] (status and body), or null when [path] is not one of these routes. */
internal fun rideRequest(bookings: Map<String, JsonObject>, path: String, method: String, body: String, gson: Gson): Pair<Int, String>? {
    val parts = path.split('/')
    val tip = parts.size == 4 && parts.getOrNull(3) == "tip"
    if (parts.size !in 3..4 || parts[0] != "v1" || parts[1] != "bookings" || method != if (parts.size == 3 || tip) "PUT" else "POST") return null
    val booking = bookings[parts[2]] ?: return 404 to gson.toJson(mapOf("message" to "No such booking"))
    val status = booking.get("status").asString
    if (parts.size == 3) {
        val time = gson.fromJson(body, JsonObject::class.java)?.get("pickupTime")?.asString?.let(OffsetDateTime::parse)
        return when {
            status != "DRIVER_NOT_FOUND" -> 409 to gson.toJson(mapOf("message" to "Only a booking no driver was found for is moved."))
            time == null || time.isBefore(OffsetDateTime.now()) -> 422 to gson.toJson(mapOf("message" to "The pickup time must be later."))
            else -> {
                booking.addProperty("pickupTime", time.toString())
                booking.addProperty("status", "UPCOMING_BOOKING")
                booking.addProperty("version", booking.get("version").asInt + 1)
                204 to ""
            }
        }
    }
    return when (parts[3]) {
        "cancel" -> if (status in CANCELLABLE) {
            booking.addProperty("status", "CANCELLED")
            booking.addProperty("version", booking.get("version").asInt + 1)
            204 to ""
        } else 409 to gson.toJson(mapOf("message" to "The ride can no longer be cancelled.", "code" to "BOOKING-COMMAND-82"))
        "cancellation-reason" -> if (status == "CANCELLED") {
            booking.add("cancellationReason", gson.fromJson(body, JsonObject::class.java))
            204 to ""
        } else 409 to gson.toJson(mapOf("message" to "The ride is not cancelled."))
        "rating" -> if (status == "COMPLETED") {
            booking.add("rating", gson.fromJson(body, JsonObject::class.java))
            204 to ""
        } else 409 to gson.toJson(mapOf("message" to "Only a completed ride is rated."))
        "tip" -> {
            val given = gson.fromJson(body, JsonObject::class.java)
            when {
                status != "ONBOARD" && status != "COMPLETED" -> 409 to gson.toJson(mapOf("message" to "Only a ride under way or completed is tipped."))
                given?.get("amount")?.takeIf { it.isJsonPrimitive }?.asDouble?.takeIf { it > 0 } == null ->
                    422 to gson.toJson(mapOf("message" to "The tip must be more than nothing."))
                else -> {
                    booking.add("tip", given)
                    204 to ""
                }
            }
        }
        else -> null
    }
}
