/*
 * Loads the offer screen's first data: payment method, then fleets, in the caller's coroutine.
 * Booking notes load on a separate IO coroutine that this function does not wait for. The selected
 * offer is refreshed only when it has no id.
 */
package app.offerscreen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun OfferViewModelImpl.fetchPrimaryData(): Unit {
    this.fetchPaymentMethod()
    this.fetchFleets( false )
    // Launched in viewModelScope, so it is cancelled with the view model and may still be running
    // after this function returns.
    this.viewModelScope.launch( Dispatchers.IO ) {
        fetchBookingNotes()
    }
    // A null selectedOffer also takes this branch.
    if (this.selectedOffer?.id == null) {
        this.refreshSelectedOffer()
    }
}
