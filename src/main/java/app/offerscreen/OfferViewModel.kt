package app.offerscreen

import androidx.lifecycle.LiveData
import com.belronex.passengerapp.presentation.base.BooleanStateProvider
import app.paymentmethods.PaymentMethodItemModel
import search.ActionButton
import search.ApplyButtonState
import search.PaymentSelection

/**
 * The screen reads these streams through observeAsState, so values that have not yet been emitted
 * start as the defaults there.
 */
interface OfferViewModel : BooleanStateProvider {
    val offers: LiveData<List<ActionButton>>
    val paymentMethods: LiveData<List<PaymentMethod>>
    val paymentSelection: LiveData<PaymentSelection>
    val promotion: LiveData<Promotion>
    val priceDetails: LiveData<PaymentMethodItemModel>
    val addressInput: LiveData<ApplyButtonState>
}
