package ride

import com.belronex.core.domain.model.address.DomainAddress
import fare.Fare
import payment.PaymentMethod
import requests.FlightRequest
import java.time.ZonedDateTime

/** A booking being drafted or edited: its addresses, time (null = as soon as possible), flight, offer, fare and payment. */
data class Ride(
    val id: String? = null,
    val pickupTime: ZonedDateTime? = null,
    val pickupAddress: DomainAddress? = null,
    val destinationAddress: DomainAddress? = null,
    val viaAddresses: List<DomainAddress>? = null,
    val flightInfo: FlightRequest? = null,
    val offer: Offer? = null,
    val fare: Fare? = null,
    val paymentMethod: PaymentMethod? = null,
)
