// Partner delivery's part of the backend stand-in (stubs/server/PassengerServer.kt answers through it): a parcel
// carried by taxi from a pickup to a delivery address, now or at a scheduled time. The offer's fare is the standard
// vehicle's for the route; ordering books the delivery on the account, waiting for its card's authorisation
// (v1/payments/authorize). The paths are chosen here, as the code names none; in-memory state only.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.LocalTime
import java.time.ZonedDateTime
import java.util.UUID

class DeliveryRoutes(private val gson: Gson, private val fare: (JsonObject?, JsonObject?) -> Double) {

    /** Answers [path] for [account] as status and body, or null when the path is not the delivery's. */
    fun handle(account: PassengerServer.Account, path: String, method: String, body: String): Pair<Int, Any?>? {
        if (method != "POST" || (path != "v1/deliveries/offer" && path != "v1/deliveries")) return null
        val request = body.takeIf { it.isNotBlank() }?.let { gson.fromJson(it, JsonObject::class.java) } ?: JsonObject()
        val pickup = request.getAsJsonObject("pickup")?.takeIf { it.has("latitude") }
        val destination = request.getAsJsonObject("destination")?.takeIf { it.has("latitude") }
        if (pickup == null || destination == null) return 422 to mapOf("code" to "ROUTE", "message" to "A delivery needs its pickup and delivery addresses")
        val price = fare(pickup, destination)
        if (path == "v1/deliveries/offer") return 200 to mapOf("type" to "FIXED", "currency" to "GBP", "amount" to price)
        // A scheduled delivery is taken from 30 minutes ahead, for a time between 07:00 and 22:00 (its own clock's).
        val time = request.get("scheduledTime")?.takeIf { !it.isJsonNull }?.asString
        val at = time?.let { ZonedDateTime.parse(it) }
        if (at != null && at.isBefore(ZonedDateTime.now().plusMinutes(30)))
            return 422 to mapOf("code" to "DATE", "message" to "A delivery can be scheduled from 30 minutes ahead.")
        if (at != null && at.toLocalTime() !in LocalTime.of(7, 0)..LocalTime.of(22, 0))
            return 422 to mapOf("code" to "DATE", "message" to "Deliveries are made between 07:00 and 22:00.")
        val card = request.get("paymentMethodId")?.takeIf { !it.isJsonNull }?.asString
        if (account.paymentMethods.none { it.asJsonObject.get("id").asString == card }) return 404 to mapOf("message" to "No such card")
        val id = UUID.randomUUID().toString()
        account.history.add(gson.toJsonTree(mapOf("id" to id, "bookingId" to id, "status" to "PENDING", "type" to "DELIVERY",
            "origin" to pickup, "destination" to destination, "pickupTime" to time,
            "delivery" to mapOf("orderId" to request.get("orderId")?.asString, "name" to request.get("name")?.asString),
            "payment" to mapOf("requiresPaymentAuthorization" to true, "paymentMethodId" to card, "clientPaymentSecret" to "pi_${id}_secret"),
            "pricing" to mapOf("currency" to "GBP", "totalPrice" to price))))
        return 200 to mapOf("bookingId" to id, "paymentMethodId" to card, "clientSecret" to "pi_${id}_secret")
    }
}
