/*
 * Runs dismissUseCase on the selected offer and acts on its Result. SignedOut records the offer's
 * id as savedOfferId, Failure posts an UnknownCouponResult navigation event, and any other result
 * does nothing.
 */
package app.offerscreen

import rq.UnknownCouponResult
import event.Event
import outcome.Result

suspend fun OfferViewModelImpl.saveCurrentOffer(): Unit {
    val tmp_0 = this.dismissUseCase(this.selectedOffer)
    if (tmp_0 is Result.SignedOut) {
        // selectedOffer is read again after the suspending call, so the stored id is whatever the
        // property holds now. A null offer stores null.
        var tmp_1 = this.selectedOffer
        this.savedOfferId = tmp_1?.id
    } else if (tmp_0 is Result.Failure) {
        this.navigateEvents.postValue( Event(UnknownCouponResult()) )
    }
}
