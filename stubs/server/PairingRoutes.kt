// Pair & Pay's part of the backend stand-in (stubs/server/PassengerServer.kt answers through it): taxis hailed in
// the street, each with its driver's pairing code, that a passenger finds by plate or driver, pairs with by that
// code and pays in the app. The paired ride's fare is the standard vehicle's for its route; paying books it on the
// account, waiting for its payment authorisation (v1/payments/authorize), and finalising closes the pairing. The
// paths are chosen here, as the code names none; in-memory state only.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.UUID

class PairingRoutes(private val gson: Gson, private val fare: (JsonObject?, JsonObject?) -> Double) {
    class Driver(val id: String, val name: String, val plate: String, val registration: String, val code: String,
                 val position: JsonObject, val vehicle: String)

    private val drivers = mutableListOf<Driver>()
    private val pairings = mutableMapOf<String, JsonObject>()

    /** A hailed taxi standing at [position] (description, latitude, longitude) whose driver's pairing code is [code]. */
    fun addDriver(name: String, plate: String, registration: String, code: String, position: JsonObject,
                  vehicle: String = "Skoda Octavia"): String = synchronized(this) {
        UUID.randomUUID().toString().also { drivers += Driver(it, name, plate, registration, code, position, vehicle) }
    }

    /** The state of the latest pairing with the taxi [driverId]: CODE_SENT, PAIRED, BOOKED or FINALISED (null: none). */
    fun status(driverId: String): String? = synchronized(this) {
        pairings.values.lastOrNull { it.get("driverId").asString == driverId }?.get("status")?.asString
    }

    /** Answers [path] for [account] as status and body, or null when the path is not Pair & Pay's. */
    fun handle(account: PassengerServer.Account, path: String, method: String, query: Map<String, String>, body: String): Pair<Int, Any?>? {
        val request = body.takeIf { it.isNotBlank() }?.let { gson.fromJson(it, JsonObject::class.java) } ?: JsonObject()
        if (path == "v1/pairing/drivers" && method == "GET") {
            val text = query["query"].orEmpty().replace(" ", "")
            return 200 to drivers.filter { text.isNotEmpty() && listOf(it.plate, it.registration, it.name).any { v -> v.replace(" ", "").contains(text, true) } }
                .map { mapOf("id" to it.id, "name" to it.name, "plate" to it.plate, "registration" to it.registration, "vehicle" to it.vehicle) }
        }
        if (path == "v1/pairings" && method == "POST") {
            val driver = drivers.firstOrNull { it.id == request.get("driverId")?.asString } ?: return 404 to mapOf("message" to "No such taxi")
            val id = UUID.randomUUID().toString()
            pairings[id] = gson.toJsonTree(mapOf("id" to id, "driverId" to driver.id, "phone" to account.phone, "status" to "CODE_SENT",
                "resends" to 0, "pickup" to driver.position)).asJsonObject
            return 200 to mapOf("id" to id)
        }
        val parts = path.split('/')
        if (parts.size < 3 || parts[0] != "v1" || parts[1] != "pairings") return null
        val pairing = pairings[parts[2]]?.takeIf { it.get("phone").asString == account.phone } ?: return 404 to mapOf("message" to "No such pairing")
        val driver = drivers.first { it.id == pairing.get("driverId").asString }
        val status = pairing.get("status").asString
        return when (parts.getOrNull(3) to method) {
            // Resending is only for a code not yet entered, at most three times.
            "resend" to "POST" -> when {
                status != "CODE_SENT" -> 410 to mapOf("message" to "The pairing has expired")
                pairing.get("resends").asInt >= 3 -> 429 to mapOf("message" to "Too many codes sent")
                else -> { pairing.addProperty("resends", pairing.get("resends").asInt + 1); 204 to null }
            }
            "validate" to "POST" -> when {
                status != "CODE_SENT" -> 410 to mapOf("message" to "The pairing has expired")
                request.get("code")?.asString != driver.code -> 422 to mapOf("message" to "Wrong pairing code")
                else -> { pairing.addProperty("status", "PAIRED"); 204 to null }
            }
            null to "GET" -> if (status == "CODE_SENT") 404 to mapOf("message" to "Not paired yet") else 200 to mapOf("id" to pairing.get("id").asString,
                "status" to status, "driver" to mapOf("name" to driver.name, "number" to driver.name, "licenceNumber" to driver.registration),
                "vehicle" to mapOf("model" to driver.vehicle, "plateNumber" to driver.plate), "pickup" to pairing.get("pickup"),
                "destination" to pairing.get("destination"))
            "destination" to "PUT" -> { pairing.add("destination", request); 204 to null }
            "fare" to "GET" -> pairing.getAsJsonObject("destination")?.let {
                200 to mapOf("type" to "ESTIMATED", "currency" to "GBP", "amount" to fare(pairing.getAsJsonObject("pickup"), it))
            } ?: (409 to mapOf("message" to "No destination yet"))
            // Paying books the paired ride on the account, waiting for the card's authorisation.
            "booking" to "POST" -> {
                val destination = pairing.getAsJsonObject("destination") ?: return 409 to mapOf("message" to "No destination yet")
                val card = request.get("paymentMethodId")?.asString
                if (account.paymentMethods.none { it.asJsonObject.get("id").asString == card }) return 404 to mapOf("message" to "No such card")
                val id = UUID.randomUUID().toString()
                account.history.add(gson.toJsonTree(mapOf("id" to id, "bookingId" to id, "status" to "PENDING", "origin" to pairing.get("pickup"),
                    "destination" to destination, "payment" to mapOf("requiresPaymentAuthorization" to true, "paymentMethodId" to card,
                        "clientPaymentSecret" to "pi_${id}_secret"), "pricing" to mapOf("currency" to "GBP", "totalPrice" to fare(pairing.getAsJsonObject("pickup"), destination)))))
                pairing.addProperty("status", "BOOKED")
                pairing.addProperty("bookingId", id)
                200 to mapOf("bookingId" to id, "paymentMethodId" to card, "clientSecret" to "pi_${id}_secret")
            }
            // Finalised once its booking's payment is authorised (the booking accepted).
            "finalize" to "POST" -> {
                val booking = account.history.map { it.asJsonObject }.firstOrNull { it.get("id").asString == pairing.get("bookingId")?.asString }
                if (booking?.get("status")?.asString != "ACCEPTED") 409 to mapOf("message" to "The payment is not authorised")
                else { pairing.addProperty("status", "FINALISED"); 204 to null }
            }
            else -> null
        }
    }
}
