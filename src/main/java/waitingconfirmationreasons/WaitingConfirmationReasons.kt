/*
 * Adapts the ride cancellation flow. Both view models pass every argument unchanged to the ride
 * versions, the sheets are aliases, and the args classes read the booking id from a bundle.
 */
package waitingconfirmationreasons

import android.app.Application
import android.os.Bundle
import cancellationreason.CancelledBookingArgs
import cancellationreason.RideCancellationReasonListViewModel
import cancellationreason.RideCustomCancellationReasonViewModel
import cancellationreason.RideCustomReasonSheet
import cancellationreason.RideReasonListSheet
import cancellationreason.cancelledBookingId
import submission.ReasonSubmitter
import tracking.EventTrackerImpl

// Cancelling while waiting for confirmation: the reason list and the typed reason of a booking cancelled there.

class WaitingConfirmationCancellationReasonListViewModel(application: Application, eventTracker: EventTrackerImpl, submitter: ReasonSubmitter, onOther: (String?) -> Unit, onDone: suspend () -> Unit) :
    RideCancellationReasonListViewModel(application, eventTracker, submitter, onOther, onDone)

/**
 * Its parameters come in the parent's order, with submitAction before submitter, unlike the list
 * model.
 */
class WaitingConfirmationCustomCancellationReasonViewModel(application: Application, submitAction: suspend () -> Unit, submitter: ReasonSubmitter, eventTracker: EventTrackerImpl) :
    RideCustomCancellationReasonViewModel(application, submitAction, submitter, eventTracker)

/**
 * An alias, not a subclass: it is the same type as RideReasonListSheet.
 */
typealias BaseWaitingConfirmationListBottomSheetFragment<T> = RideReasonListSheet<T>

typealias BaseWaitingConfirmationCustomBottomSheetFragment<T> = RideCustomReasonSheet<T>

class WaitingConfirmationCancellationReasonListArgs(bookingId: String) : CancelledBookingArgs(bookingId) {
    /**
     * fromBundle is a JVM static, so Java can call it on the class. Both args classes read the id
     * through the same cancelledBookingId helper, so one bundle serves either.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WaitingConfirmationCancellationReasonListArgs(bundle.cancelledBookingId())
    }
}

class WaitingConfirmationCustomCancellationReasonArgs(bookingId: String) : CancelledBookingArgs(bookingId) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = WaitingConfirmationCustomCancellationReasonArgs(bundle.cancelledBookingId())
    }
}
