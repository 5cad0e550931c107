/*
 * Lists the LiveData streams the offer screen reads: offer items, an optional fleet list, the
 * selected offer, a banner, the payment method and the book-button state; most are nullable, so
 * observers must handle null values.
 */
package app.offerscreen

import androidx.lifecycle.LiveData
import com.belronex.passengerapp.presentation.base.BooleanStateProvider
import app.offeritems.OfferItemModel
import app.offeritems.PromoOption
import app.paymentmethods.PaymentMethodItemModel
import search.ActionButton
import search.ApplyButtonState
import search.InfoMessage

interface OfferViewModel : BooleanStateProvider {
    val offers: LiveData<List<ActionButton>>
    val fleetItems: LiveData<List<PromoOption>?>
    val selectedOfferModel: LiveData<OfferItemModel?>
    val infoBanner: LiveData<InfoMessage?>
    val paymentMethod: LiveData<PaymentMethodItemModel>
    val bookButtonState: LiveData<ApplyButtonState?>
}
