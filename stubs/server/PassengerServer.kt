// Stand-in for the app's backend server (the real one can't be had here): a small HTTP server on
// this machine with in-memory state (accounts, sign-in codes and tokens, favourites, coupons, ride
// history, default tips and tip values, a small address book, vehicle offers with fares, bookings waiting for payment
// authorisation, and the state of their rides). It answers only the endpoints that the compiled app calls. The sign-in page at
// v1/auth/authorize takes a phone number and password and redirects back to the app with a code.
// Account requests carry the bearer token that the sign-in gave.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID

class PassengerServer(port: Int) {
    class Account(val phone: String, val password: String, var firstName: String, var lastName: String, var email: String = "") {
        var locale: String? = null
        val favourites = JsonArray()
        val coupons = JsonArray()
        val history = JsonArray()
        var pushToken: String? = null
        val paymentMethods = JsonArray()
        var tip: JsonObject? = null
        val tipValues = JsonArray()
        val bookings = mutableMapOf<String, JsonObject>()
        /** The custom fields the account's fleet requires with each booking ({"id", "label"}; BookingExtrasRoutes.kt). */
        val customFields = JsonArray()
    }

    private val gson = Gson()
    private val accounts = mutableMapOf<String, Account>()
    private val codes = mutableMapOf<String, Account>()
    private val tokens = mutableMapOf<String, Account>()
    private val couponCatalogue = mutableMapOf<String, JsonObject>()
    private val addressBook = mutableListOf<Map<String, Any>>()
    private val coverageAreas = mutableListOf<Triple<Double, Double, Double>>()
    private val cars = mutableListOf<Pair<Double, Double>>()
    private val http = HttpServer.create(InetSocketAddress("localhost", port), 0)
    /** Pair & Pay (stubs/server/PairingRoutes.kt): hailed taxis, their pairings and paired rides, the fare the standard vehicle's. */
    val pairing = PairingRoutes(gson) { pickup, destination -> fare(vehicles.first(), pickup, destination) }
    /** Partner delivery (stubs/server/DeliveryRoutes.kt): its offer and orders, the fare the standard vehicle's. */
    val delivery = DeliveryRoutes(gson) { pickup, destination -> fare(vehicles.first(), pickup, destination) }

    init {
        http.createContext("/") { exchange -> synchronized(this) { handle(exchange) } }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    /** The history row [id] of the account with [phone] as the server holds it. */
    fun ride(phone: String, id: String): JsonObject? = synchronized(this) {
        accounts.getValue(phone).history.map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }?.deepCopy()
    }

    fun addAccount(account: Account) = synchronized(this) { accounts[account.phone] = account }

    fun addCoupon(code: String, coupon: JsonObject) = synchronized(this) { couponCatalogue[code.uppercase()] = coupon }

    fun addAddress(description: String, latitude: Double, longitude: Double) = synchronized(this) {
        addressBook += mapOf("description" to description, "latitude" to latitude, "longitude" to longitude)
    }

    /** The service covers [radiusKm] around [latitude], [longitude]. */
    fun addCoverageArea(latitude: Double, longitude: Double, radiusKm: Double) = synchronized(this) {
        coverageAreas += Triple(latitude, longitude, radiusKm)
    }

    /** A car of the fleet, free at [latitude], [longitude]. */
    fun addCar(latitude: Double, longitude: Double) = synchronized(this) { cars += latitude to longitude }

    /** A ride of the account with [phone], as its history lists it (id and bookingId are one; [stops] on its way); a booking fee is part of the total. */
    fun addRide(phone: String, pickup: String, destination: String, pickupTime: String, status: String, totalPrice: Double,
                bookingFee: Double = 0.0, scheduleType: String = "ASAP", stops: List<String> = emptyList()) = synchronized(this) {
        val id = UUID.randomUUID().toString()
        accounts.getValue(phone).history.add(gson.toJsonTree(mapOf("id" to id, "bookingId" to id, "pickupTime" to pickupTime,
            "status" to status, "origin" to mapOf("description" to pickup), "destination" to mapOf("description" to destination),
            "waypoints" to stops.map { mapOf("description" to it) }, "scheduleType" to scheduleType, "payment" to mapOf("type" to "CASH", "totalAmount" to totalPrice),
            "pricing" to mapOf("currency" to "GBP", "totalPrice" to totalPrice, "fare" to totalPrice - bookingFee, "bookingFees" to bookingFee))))
        id
    }

    /**
     * A booking of the account with [phone] waiting for its payment to be authorised with the card [paymentMethodId]
     * (the booking request); its fare is the chosen vehicle's for the route. Returns its id.
     */
    fun addBooking(phone: String, pickup: JsonObject, destination: JsonObject, offerId: String, paymentMethodId: String): String = synchronized(this) {
        val id = UUID.randomUUID().toString()
        val fare = vehicles.first { it.first == offerId }.let { fare(it, pickup, destination) }
        accounts.getValue(phone).history.add(gson.toJsonTree(mapOf("id" to id, "bookingId" to id, "status" to "PENDING",
            "origin" to pickup, "destination" to destination, "payment" to mapOf("requiresPaymentAuthorization" to true,
            "paymentMethodId" to paymentMethodId, "clientPaymentSecret" to "pi_${id}_secret"), "pricing" to mapOf("currency" to "GBP", "totalPrice" to fare))))
        id
    }

    /** The vehicles offered for the route in [route] (pickup and destination), each with its fare. */
    private fun offers(route: JsonObject, account: Account): Map<String, Any> = mapOf("currency" to "GBP", "offers" to vehicles.map {
        mapOf("id" to it.first, "name" to it.second, "seats" to it.third.seats,
            "fare" to discounted(fare(it, route.getAsJsonObject("pickup"), route.getAsJsonObject("destination")), coupon(route, account)))
    })

    /** Base fare plus the vehicle's rate for each kilometre in a straight line between the two points (rounded to pence). */
    private fun fare(vehicle: Triple<String, String, Rate>, pickup: JsonObject?, destination: JsonObject?): Double {
        fun JsonObject?.at(key: String) = this?.get(key)?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
        val dLat = Math.toRadians(destination.at("latitude") - pickup.at("latitude"))
        val dLng = Math.toRadians(destination.at("longitude") - pickup.at("longitude"))
        val a = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(pickup.at("latitude"))) *
            Math.cos(Math.toRadians(destination.at("latitude"))) * Math.sin(dLng / 2).let { it * it }
        val km = if (destination == null) 0.0 else 12742.0 * Math.asin(Math.sqrt(a))
        return Math.round((vehicle.third.base + vehicle.third.perKm * km) * 100) / 100.0
    }

    class Rate(val seats: Int, val base: Double, val perKm: Double)

    private val vehicles = listOf(Triple("standard", "Standard", Rate(4, 3.5, 1.6)), Triple("estate", "Estate", Rate(4, 4.5, 1.9)),
        Triple("minibus", "Minibus", Rate(7, 6.0, 2.4)))

    /** Booking [id] as the server holds it now (a copy). */
    fun booking(id: String): JsonObject? = synchronized(this) { accounts.values.firstNotNullOfOrNull { it.bookings[id] }?.deepCopy() }

    private val drivers = ArrayDeque<Triple<Map<String, String>, Map<String, String>, Pair<Int, Map<String, Double>?>>>()

    /**
     * A free driver of the fleet, [minutesAway] from the pickups, driving a [colour] [make] [model] with [plate]; its car
     * is at [latitude], [longitude] when given.
     */
    fun addDriver(firstName: String, phone: String, make: String, model: String, colour: String, plate: String, minutesAway: Int,
                  latitude: Double? = null, longitude: Double? = null) =
        synchronized(this) {
            drivers += Triple(mapOf("ref" to phone, "firstName" to firstName, "phone" to phone),
                mapOf("make" to make, "model" to model, "color" to colour, "plate" to plate),
                minutesAway to latitude?.let { mapOf("latitude" to it, "longitude" to longitude!!) })
        }

    /** Where [place] (a booking's pickup or destination) is: its coordinates, else its address-book entry's. */
    private fun position(place: JsonElement?): JsonElement? = place?.asJsonObject?.let { p ->
        if (p.has("latitude")) gson.toJsonTree(mapOf("latitude" to p.get("latitude").asDouble, "longitude" to p.get("longitude").asDouble))
        else addressBook.firstOrNull { it["description"] == p.get("description")?.asString }
            ?.let { gson.toJsonTree(mapOf("latitude" to it["latitude"], "longitude" to it["longitude"])) }
    }
    // offers: the booking request (POST v1/bookings, a path chosen here as the code names none). The request names the
    // route, the chosen vehicle, the card, a promo code and the notes for the driver; the booking waits for its card's authorisation (addBooking),
    // and once authorised (or confirmed) it is the ride that ride tracking follows (v1/bookings/{id}).

    /** Places the booking request of [account]: 422 an unknown promo code, 409 a ride now while one is in progress, 404 no such vehicle or card. */
    private fun requestBooking(exchange: HttpExchange, account: Account, request: JsonObject) {
        val offerId = request.get("offerId")?.asString
        if (vehicles.none { it.first == offerId }) return error(exchange, 404, "No such vehicle")
        val cardId = request.get("paymentMethodId")?.takeIf { !it.isJsonNull }?.asString
        if (account.paymentMethods.none { it.asJsonObject.get("id").asString == cardId }) return error(exchange, 404, "No such card")
        if (request.get("couponCode")?.takeIf { !it.isJsonNull } != null && coupon(request, account) == null)
            return error(exchange, 422, "This promo code doesn't exist")
        val pickupTime = request.get("pickupTime")?.takeIf { !it.isJsonNull }?.asString?.let(java.time.OffsetDateTime::parse)
        if (pickupTime != null && pickupTime.isBefore(java.time.OffsetDateTime.now().plusMinutes(PREBOOKING_MIN_LEAD_MINUTES)))
            return error(exchange, 422, "The pickup time must be at least $PREBOOKING_MIN_LEAD_MINUTES minutes from now.")
        if (pickupTime == null && account.bookings.values.any { it.get("status").asString in RIDE_STATES.dropLast(1) })
            return error(exchange, 409, "You already have a booking in progress.")
        // An earlier request still waiting for its authorisation is given up for this one.
        account.history.asList().removeAll { it.asJsonObject.get("status")?.asString == "PENDING" }
        val id = addBooking(account.phone, request.getAsJsonObject("pickup"), request.getAsJsonObject("destination"), offerId!!, cardId!!)
        val booking = account.history.map { it.asJsonObject }.first { it.get("id").asString == id }
        request.get("notes")?.takeIf { !it.isJsonNull }?.let { booking.add("notes", it) }
        keepBookingExtras(account, request, booking)
        // A booking for later (a prebooking): its pickup time, listed as upcoming by the history.
        pickupTime?.let { booking.addProperty("pickupTime", it.toInstant().toString()); booking.addProperty("scheduleType", "PREBOOKING") }
        coupon(request, account)?.let { booking.getAsJsonObject("pricing").addProperty("totalPrice", discounted(booking.getAsJsonObject("pricing").get("totalPrice").asDouble, it)) }
        json(exchange, booking)
    }

    /** The promo code that [request] names, if the catalogue has it; when it names none, the one [account] added last. */
    private fun coupon(request: JsonObject, account: Account): JsonObject? =
        request.get("couponCode")?.takeIf { !it.isJsonNull }?.asString?.let { couponCatalogue[it.uppercase()] }
            ?: account.coupons.lastOrNull()?.asJsonObject

    /** [fare] less [coupon]'s discount (an amount, or a percentage), never below nothing. */
    private fun discounted(fare: Double, coupon: JsonObject?): Double {
        val value = coupon?.get("amount")?.takeIf { it.isJsonPrimitive }?.asDouble ?: return fare
        val off = if (coupon.get("amountType")?.asString == "PERCENTAGE") fare * value / 100 else value
        return Math.round(maxOf(0.0, fare - off) * 100) / 100.0
    }

    /** The accepted booking is the account's ride, looking for a driver. */
    private fun follow(account: Account, booking: JsonObject) {
        val id = booking.get("id").asString
        account.bookings[id] = gson.toJsonTree(mapOf("id" to id, "status" to "ASSIGNING_DRIVER", "version" to 1,
            "origin" to booking.get("origin"), "destination" to booking.get("destination"))).asJsonObject
    }

    /** A booking of the account with [phone] as placing it leaves it: looking for a driver. Returns its id. */
    fun placeBooking(phone: String, pickup: String, destination: String) = synchronized(this) {
        val id = UUID.randomUUID().toString()
        accounts.getValue(phone).bookings[id] = gson.toJsonTree(mapOf("id" to id, "status" to "ASSIGNING_DRIVER", "version" to 1,
            "origin" to mapOf("description" to pickup), "destination" to mapOf("description" to destination))).asJsonObject
        id
    }

    /**
     * Moves booking [id] on to [status], as the dispatch would: a driver assigned (ASSIGNED), arriving (ENROUTE),
     * arrived (ARRIVED), in progress (ONBOARD), finished (COMPLETED), or no driver found (DRIVER_NOT_FOUND) while
     * still looking. Only forward moves are taken; false for any other.
     */
    fun moveBooking(id: String, status: String): Boolean = synchronized(this) {
        val booking = accounts.values.firstNotNullOfOrNull { it.bookings[id] } ?: return false
        val from = RIDE_STATES.indexOf(booking.get("status").asString)
        val allowed = if (status == "DRIVER_NOT_FOUND") from == 0 else from >= 0 && RIDE_STATES.indexOf(status) > from
        if (allowed) {
            // The fleet's next free driver takes the ride; the minutes to the pickup go once the driver is there.
            if (status == "ASSIGNED") drivers.removeFirstOrNull()?.let { (driver, vehicle, car) ->
                booking.add("driver", gson.toJsonTree(driver)); booking.add("vehicle", gson.toJsonTree(vehicle))
                booking.addProperty("etaMinutes", car.first); booking.addProperty("shareUrl", "http://localhost/ride/$id")
                car.second?.let { booking.add("driverLocation", gson.toJsonTree(it)) }
            }
            if (status == "ARRIVED") booking.remove("etaMinutes")
            // The car drives the ride: halfway to the pickup on its way, at the pickup from its arrival, at the destination at the end.
            val car = booking.get("driverLocation")?.asJsonObject
            val to = position(booking.get(if (status == "COMPLETED") "destination" else "origin"))?.asJsonObject
            if (car != null && to != null && status != "ASSIGNED") booking.add("driverLocation", if (status != "ENROUTE") to else
                gson.toJsonTree(listOf("latitude", "longitude").associateWith { (car.get(it).asDouble + to.get(it).asDouble) / 2 }))
            booking.addProperty("status", status)
            booking.addProperty("version", booking.get("version").asInt + 1)
        }
        allowed
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val method = exchange.requestMethod
        val query = params(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().decodeToString()
        when {
            path == "v1/auth/authorize" && method == "GET" -> send(exchange, 200, signInPage(exchange.requestURI.rawQuery ?: ""), "text/html")
            path == "v1/auth/authorize" && method == "POST" -> signIn(exchange, query, params(body))
            path == "v1/auth/token" && method == "POST" -> {
                val account = codes.remove(gson.fromJson(body, JsonObject::class.java).get("code")?.asString)
                    ?: return error(exchange, 400, "The sign-in code is not valid")
                val token = UUID.randomUUID().toString()
                tokens[token] = account
                json(exchange, mapOf("accessToken" to token, "refreshToken" to UUID.randomUUID().toString(),
                    "userId" to account.phone, "accountIds" to listOf(account.phone)))
            }
            path == "v1/addresses/search" -> addressBook.firstOrNull { (it["description"] as String).contains(query["query"].orEmpty(), true) }
                ?.let { json(exchange, it) } ?: error(exchange, 404, "No address found")
            path == "v1/addresses/reverse" -> point(query).let { (lat, lng) ->
                addressBook.filter { km(lat, lng, it["latitude"] as Double, it["longitude"] as Double) <= NEAR_KM }
                    .minByOrNull { km(lat, lng, it["latitude"] as Double, it["longitude"] as Double) }
            }?.let { json(exchange, it) } ?: error(exchange, 404, "No address here")
            path == "v1/coverage" -> point(query).let { (lat, lng) ->
                json(exchange, mapOf("covered" to coverageAreas.any { (aLat, aLng, radius) -> km(lat, lng, aLat, aLng) <= radius }))
            }
            path == "v1/eta" -> point(query).let { (lat, lng) -> cars.minOfOrNull { (cLat, cLng) -> km(lat, lng, cLat, cLng) } }
                ?.let { json(exchange, mapOf("etaMinutes" to maxOf(1, Math.ceil(it / CAR_KMH * 60).toInt()))) }
                ?: error(exchange, 404, "No car near")
            path == "v1/addresses/autocomplete" -> json(exchange, query["query"].orEmpty().let { text ->
                if (text.isBlank()) emptyList() else addressBook.filter { (it["description"] as String).contains(text, true) } })
            path == "v1/settings" -> json(exchange, mapOf("countryCode" to "GB", "currencyCode" to "GBP", "isPromoCodeEnabled" to true,
                "isAddressViasFeatureEnabled" to true, "isPostTripTipsFeatureEnabled" to true, "paymentMethodSettings" to mapOf("isCreditCardEnabled" to true),
                "googleFleetEngine" to mapOf("providerId" to FLEET_ENGINE_PROVIDER)))
            else -> {
                val account = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
                    ?: return error(exchange, 401, "Not signed in")
                accountRequest(exchange, account, path, method, body)
            }
        }
    }

    private fun accountRequest(exchange: HttpExchange, account: Account, path: String, method: String, body: String) {
        pairing.handle(account, path, method, params(exchange.requestURI.rawQuery), body)?.let { (status, value) ->
            return send(exchange, status, value?.let { gson.toJson(it) } ?: "", "application/json") }
        delivery.handle(account, path, method, body)?.let { (status, value) ->
            return send(exchange, status, value?.let { gson.toJson(it) } ?: "", "application/json") }
        when {
            path == "v1/users/me" && method == "GET" -> json(exchange, profile(account))
            path == "v1/users/me" && method == "PATCH" -> {
                val update = gson.fromJson(body, JsonObject::class.java)
                update.get("firstName")?.asString?.let { account.firstName = it }
                update.get("lastName")?.asString?.let { account.lastName = it }
                update.get("locale")?.asString?.let { account.locale = it }
                update.get("email")?.asString?.let { account.email = it }
                json(exchange, profile(account))
            }
            path == "v1/users/me" && method == "DELETE" -> {
                accounts.remove(account.phone)
                tokens.values.removeAll { it == account }
                send(exchange, 204, "", "application/json")
            }
            path == "v1/users/me/email-verification" -> json(exchange, mapOf("verified" to account.email.isNotEmpty()))
            path == "v1/communication-languages" -> json(exchange, listOf("en", "de", "fr"))
            path == "v1/favourites" && method == "GET" -> json(exchange, account.favourites)
            path == "v1/favourites" && method == "POST" -> {
                account.favourites.add(gson.fromJson(body, JsonObject::class.java).apply { addProperty("id", UUID.randomUUID().toString()) })
                send(exchange, 201, "", "application/json")
            }
            path == "v1/favourites" && method == "DELETE" -> {
                val favourite = gson.fromJson(body, JsonObject::class.java)
                val removed = account.favourites.asList().removeAll { it.asJsonObject.let { f -> f.get("type") == favourite.get("type") &&
                    f.get("name") == favourite.get("name") && f.get("address") == favourite.get("address") } }
                if (removed) send(exchange, 204, "", "application/json") else error(exchange, 404, "No such favourite")
            }
            path.startsWith("v1/favourites/") && method == "PUT" -> {
                val stored = account.favourites.map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == path.substringAfterLast('/') }
                    ?: return error(exchange, 404, "No such favourite")
                gson.fromJson(body, JsonObject::class.java).let { stored.add("name", it.get("name")); stored.add("address", it.get("address")) }
                send(exchange, 204, "", "application/json")
            }
            path == "v1/coupons/me" && method == "GET" -> json(exchange, account.coupons)
            path == "v1/coupons/me" && method == "POST" -> {
                val code = gson.fromJson(body, JsonObject::class.java).get("code")?.asString?.uppercase()
                val coupon = couponCatalogue[code] ?: return error(exchange, 404, "This promo code doesn't exist")
                if (account.coupons.contains(coupon)) return error(exchange, 409, "This promo code was already added")
                account.coupons.add(coupon)
                json(exchange, account.coupons)
            }
            path == "v2/history/me" -> json(exchange, account.history)
            path.startsWith("v3/history/details/") -> account.history.map { it.asJsonObject }
                .firstOrNull { it.get("id")?.asString == path.substringAfterLast('/') }
                ?.let { json(exchange, it) } ?: error(exchange, 404, "No such ride")
            path == "v1/users/me/device" && method == "PUT" -> {
                account.pushToken = gson.fromJson(body, JsonObject::class.java).get("pushToken")?.asString
                send(exchange, 204, "", "application/json")
            }
            path == "v1/payment-methods" && method == "GET" -> json(exchange, account.paymentMethods)
            path == "v1/payment-methods" && method == "POST" -> {
                val card = gson.fromJson(body, JsonObject::class.java)
                val stored = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString()); add("brand", card.get("brand"))
                    addProperty("last4", card.get("number")?.asString.orEmpty().takeLast(4)); add("expMonth", card.get("expMonth")); add("expYear", card.get("expYear"))
                }
                account.paymentMethods.add(stored)
                json(exchange, stored)
            }
            path.startsWith("v1/payment-methods/") && method == "GET" -> account.paymentMethods.map { it.asJsonObject }
                .firstOrNull { it.get("id").asString == path.substringAfterLast('/') }?.let { json(exchange, it) } ?: error(exchange, 404, "No such card")
            path.startsWith("v1/payment-methods/") && method == "DELETE" ->
                if (account.paymentMethods.asList().removeAll { it.asJsonObject.get("id").asString == path.substringAfterLast('/') })
                    send(exchange, 204, "", "application/json") else error(exchange, 404, "No such card")
            path == "v1/users/me/tip" && method == "GET" -> account.tip?.let { json(exchange, it) } ?: error(exchange, 404, "No default tip")
            path == "v1/users/me/tip" && method == "PUT" -> {
                account.tip = gson.fromJson(body, JsonObject::class.java)
                send(exchange, 204, "", "application/json")
            }
            path == "v1/tips/values" -> json(exchange, account.tipValues)
            path == "v1/offers" && method == "POST" -> json(exchange, offers(gson.fromJson(body, JsonObject::class.java), account))
            // The offer page's custom fields (BookingExtrasRoutes.kt).
            path == "v1/custom-fields" && method == "GET" -> json(exchange, customFields(account))
            path == "v1/bookings" && method == "POST" -> requestBooking(exchange, account, gson.fromJson(body, JsonObject::class.java))
            path == "v1/payments/authorize" && method == "POST" -> {
                val request = gson.fromJson(body, JsonObject::class.java)
                val booking = account.history.map { it.asJsonObject }
                    .firstOrNull { it.getAsJsonObject("payment")?.get("clientPaymentSecret")?.asString == request.get("clientSecret")?.asString }
                    ?: return error(exchange, 404, "No such payment authorisation")
                val card = account.paymentMethods.map { it.asJsonObject }
                    .firstOrNull { it.get("id").asString == request.get("paymentMethodId")?.asString } ?: return error(exchange, 404, "No such card")
                // A card ending in 0002 is declined by the bank, as the payment processors' test card is.
                if (card.get("last4")?.asString == "0002") return error(exchange, 402, "Your card was declined.")
                // A prebooking waits for its pickup time as an upcoming booking; a ride for now is accepted and followed at once.
                val prebooked = booking.get("scheduleType")?.asString == "PREBOOKING"
                booking.addProperty("status", if (prebooked) "UPCOMING_BOOKING" else "ACCEPTED")
                if (!prebooked) follow(account, booking)
                send(exchange, 204, "", "application/json")
            }
            path.startsWith("v1/bookings/") && path.endsWith("/confirm") && method == "POST" ->
                account.history.map { it.asJsonObject }.firstOrNull { it.get("id").asString == path.split('/')[2] }
                    ?.let { it.addProperty("status", "ACCEPTED"); follow(account, it); send(exchange, 204, "", "application/json") } ?: error(exchange, 404, "No such booking")
            // Ride tracking's cancel and cancellation reason (RideRoutes.kt).
            rideRequest(account.bookings, path, method, body, gson)?.let { (status, text) -> send(exchange, status, text, "application/json") } != null -> Unit
            path.startsWith("v1/bookings/") && method == "GET" -> account.bookings[path.removePrefix("v1/bookings/")]?.let {
                exchange.responseHeaders.add("ETag", "\"${it.get("version").asInt}\"")
                json(exchange, it)
            } ?: error(exchange, 404, "No such booking")
            path.startsWith("v1/bookings/") && path.endsWith("/passenger-location") && method == "POST" ->
                account.bookings[path.removePrefix("v1/bookings/").removeSuffix("/passenger-location")]?.let {
                    it.add("passengerLocation", gson.fromJson(body, JsonObject::class.java))
                    json(exchange, mapOf<String, Any>())
                } ?: error(exchange, 404, "No such booking")
            // prebookings: stubs/server/PrebookingRoutes.kt
            path.startsWith("v1/prebookings/") -> prebookingRequest(account.history, path, method, body, gson).let { (status, text) -> send(exchange, status, text, "application/json") }
            else -> error(exchange, 404, "Unknown endpoint $method /$path")
        }
    }

    private fun signIn(exchange: HttpExchange, query: Map<String, String>, form: Map<String, String>) {
        val redirect = query["redirect_uri"] ?: return error(exchange, 400, "redirect_uri is missing")
        val account = accounts[form["phone"]]?.takeIf { it.password == form["password"] }
        val answer = if (account == null) "error=access_denied&error_description=" + enc("Wrong phone number or password")
        else "code=" + UUID.randomUUID().toString().also { codes[it] = account }
        exchange.responseHeaders.add("Location", "$redirect?$answer&state=${enc(query["state"] ?: "")}")
        send(exchange, 302, "", "text/plain")
    }

    private fun signInPage(query: String) = "<html><body><form method=\"post\" action=\"/v1/auth/authorize?$query\">" +
        "<input name=\"phone\"/><input name=\"password\" type=\"password\"/><button>Sign in</button></form></body></html>"

    private fun profile(account: Account) = mapOf("firstName" to account.firstName, "lastName" to account.lastName,
        "phoneNumber" to account.phone, "email" to account.email, "locale" to account.locale)

    private fun params(raw: String?) = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

    private fun point(query: Map<String, String>) = query.getValue("latitude").toDouble() to query.getValue("longitude").toDouble()

    /** Great-circle distance in km. */
    private fun km(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val h = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 2 * 6371.0 * Math.asin(Math.sqrt(h))
    }

    private fun error(exchange: HttpExchange, status: Int, message: String) = send(exchange, status, gson.toJson(mapOf("message" to message)), "application/json")

    private fun json(exchange: HttpExchange, value: Any) = send(exchange, 200, gson.toJson(value), "application/json")

    private fun send(exchange: HttpExchange, status: Int, text: String, type: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

/** A ride's states in the order the dispatch moves it through them. */
/** The fleet's provider at Fleet Engine (the remote settings' `googleFleetEngine`). */
const val FLEET_ENGINE_PROVIDER = "united-taxis"

private val RIDE_STATES = listOf("ASSIGNING_DRIVER", "ASSIGNED", "ENROUTE", "ARRIVED", "ONBOARD", "COMPLETED")

/** How near an address of the address book must be to a point to be its address (km). */
private const val NEAR_KM = 0.2

/** A car's speed to a pickup, for its ETA (km/h). */
private const val CAR_KMH = 30.0
