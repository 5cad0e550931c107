package app.actions

import app.navigation.PaymentRoute
import com.belronex.core.presentation.AddressFieldType
import io.PlaceBookingCoordinatorImpl
import io.dismissAddressAndOffer
import io.goToAddressSearchFromOffer
import io.goToOfferNotes
import io.goToOfferPromoCode
import io.goToPaymentAuthorization
import io.goToVehicleList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// The offer page's hand-ons to the booking coordinator (as the DI's function references bind them).

private val scope = MainScope()

/** An address field of the offer page: the address search opens on it. */
class AddressFieldChangedAction(private val receiver: PlaceBookingCoordinatorImpl) : suspend (AddressFieldType, Boolean) -> Unit {
    override suspend fun invoke(type: AddressFieldType, visible: Boolean) = receiver.goToAddressSearchFromOffer(type)
}

/** The promo code button: the promo code step. */
class PromoCodeClickAction(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() {
        scope.launch { receiver.goToOfferPromoCode() }
    }
}

/** The booking can't go on (no payment method): back to the booking sheet's page. */
class DismissRequestedAction(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() {
        scope.launch { receiver.dismissAddressAndOffer() }
    }
}

/** The book-later button: the pickup time's step, which the booking coordinator's prebooking brings. */
class PrebookClickAction(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() = receiver.showAvailabilityNotice()
}

/** The booking's card must be authorised: the authorisation opens with its secret and card. */
class AuthorizationRequiredAction(private val receiver: PlaceBookingCoordinatorImpl) : (String, String?) -> Unit {
    override fun invoke(clientSecret: String, paymentMethodId: String?) {
        scope.launch { receiver.goToPaymentAuthorization(paymentMethodId, clientSecret) }
    }
}

class RefreshRequestedAction(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() = receiver.refreshBookings()
}

class EditFareAction(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() = receiver.showFareUpdate()
}

/** The payment row (and a booking that needs a card): the account's payment methods, where a card is chosen or added. */
class AddCardAction(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() = receiver.goToPaymentSelector()
}

/** Change on the chosen offer: the fleet's vehicle list. */
class FleetSelectedAction(private val receiver: PlaceBookingCoordinatorImpl) : (String) -> Unit {
    override fun invoke(fleetId: String) {
        receiver.onFleetChanged(fleetId)
        scope.launch { receiver.goToVehicleList(fleetId) }
    }
}

class CardSelectedAction(private val receiver: PlaceBookingCoordinatorImpl) : (PaymentRoute.CardDetails) -> Unit {
    override fun invoke(route: PaymentRoute.CardDetails) = receiver.showCreditCardRequired()
}

/** The notes button: the notes for the driver. */
class NotesClickAction(private val receiver: PlaceBookingCoordinatorImpl) : () -> Unit {
    override fun invoke() {
        scope.launch { receiver.goToOfferNotes() }
    }
}

/** The offer page closes: back to the booking sheet's page. */
class DismissAction(private val receiver: PlaceBookingCoordinatorImpl) : suspend () -> Unit {
    override suspend fun invoke() {
        receiver.dismissAddressAndOffer()
    }
}
