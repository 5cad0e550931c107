/*
 * Fetches a delivery offer and switches the screen's tabs around the result. The loading tab is
 * selected before the coroutine starts, and the returned Job lets the caller cancel or await the
 * work. On success the form loads and the delivery tab is selected again. Each error kind posts a
 * navigation event instead, with no tab change here.
 */
package app.delivery

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.base.trackAsync
import event.Event
import errors.OfferError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.DismissableError
import navigation.ErrorWithDismiss
import offer.OfferResult

fun DeliveryOrderViewModelImpl.fetchOffer(
    deliveryAddress: DomainAddress,
    address: DomainAddress
): Job {
    selectTab(DeliveryOrderTabs.LOADING)
    return viewModelScope.launch(Dispatchers.IO) {
        val result: OfferResult? = deliveryUseCase()
        // A null result, or any subtype not checked below, matches no branch and does nothing.
        if (result is OfferResult.Success) {
            loadForm(true)
            selectTab(DeliveryOrderTabs.DELIVERY)
        } else if (result is OfferResult.Error) {
            navigateEvents.postValue(Event(DismissableError {
                trackAsync(errorHandler, OfferError)
            }))
        } else if (result is OfferResult.ErrorWithAction) {
            navigateEvents.postValue(
                Event(
                    ErrorWithDismiss(
                        messageFunction = this@fetchOffer::onErrorDismissed,
                        dismissFunction = this@fetchOffer::onErrorDismissed
                    )
                )
            )
        }
    }
}
