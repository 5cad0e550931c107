/*
 * Builds the display item for the offer whose id matches the target and publishes it as the
 * selected offer, then switches to tab 0. The vehicle, coupon and fare come from their
 * repositories, and a failed lookup counts as absent. The currency code is read from the view
 * model, so fetchCurrencyCode must run first or the fare and discount use whatever value it holds.
 */
package app.booking.vehiclelist

import app.booking.offers.OfferItem
import app.domain.DomainOffer
import app.pricing.formatDiscount
import app.pricing.formatFare
import on.Result as Result2
import strings.StringResolver
import strings.formatSeats
import strings.getTitle
import app.vehicle.Accessibility
import com.belronex.unitedtaxis.R

suspend fun VehicleListViewModel.addCurrentOffer(
    targetOffer: DomainOffer?,
) {
    // Nothing is posted when the offer list is null or no id matches; a null target matches only
    // an offer whose id is null.
    val offer =
        (offers ?: return).firstOrNull {
            it.id == targetOffer?.id
        } ?: return

    val vehicle =
        when (val result = vehicleRepository.getVehicle(offer)) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }
    val coupon =
        when (val result = bookingRepository.getCoupon()) {
            is Result2.Success -> result.value
            is Result2.Failure -> null
        }

    // The fare value is discarded: a successful fare lookup on its own marks the offer as having a
    // fee.
    val hasFee = fareRepository.getFare() is Result2.Success

    val currencyCode = this.currencyCode

    selectedOfferItem.postValue(
        OfferItem(
            id = offer.id,
            name = offer.name,
            seats = StringResolver.formatSeats(this, offer.seats, offer.seats.toString()),
            fare = currencyFormatter.formatFare(vehicle, currencyCode).text,
            costContentDescriptor = currencyFormatter.formatFare(vehicle, currencyCode).contentDescription,
            eta =
                offer.eta?.let {
                    // The ETA is shown only without a fee; with a fee, or with no ETA, the field
                    // is an empty string.
                    if (!hasFee) {
                        StringResolver.getString(
                            this,
                            R.string.offers_screen_label_eta,
                            it.toString(),
                        )
                    } else {
                        ""
                    }
                } ?: "",
            vehicle = StringResolver.getTitle(getApplication(), vehicle),
            discount =
                formatDiscount(
                    currencyFormatter,
                    discountFormatter,
                    coupon,
                    true,
                    currencyCode,
                ),
            wheelchairAccessible = offer.accessibility == Accessibility.WHEELCHAIR,
            hasFee = hasFee,
        ),
    )
    // Reached only when a matching offer was found, because both early returns above skip it.
    selectTab(0)
}
