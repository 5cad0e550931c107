/*
 * Binds the shared ride cancellation classes to the flow where a driver is still being assigned.
 * Two view models hand their arguments straight to the ride base classes. Two aliases give the
 * bottom sheets their names here. Two argument classes rebuild themselves from a Bundle holding
 * the cancelled booking's id.
 */
package assigningdriverreasons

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

// Cancelling while a driver is sought: the reason list and the typed reason of a booking cancelled there.

class AssigningDriverCancellationReasonListViewModel(application: Application, eventTracker: EventTrackerImpl, submitter: ReasonSubmitter, onOther: (String?) -> Unit, onDone: suspend () -> Unit) :
    RideCancellationReasonListViewModel(application, eventTracker, submitter, onOther, onDone)

/**
 * Adds nothing to its base class. The submit action, submitter and tracker are passed on in the
 * order the base constructor takes them.
 */
class AssigningDriverCustomCancellationReasonViewModel(application: Application, submitAction: suspend () -> Unit, submitter: ReasonSubmitter, eventTracker: EventTrackerImpl) :
    RideCustomCancellationReasonViewModel(application, submitAction, submitter, eventTracker)

typealias BaseCancellationReasonListBottomSheetFragment<T> = RideReasonListSheet<T>

typealias BaseCustomCancellationReasonBottomSheetFragment<T> = RideCustomReasonSheet<T>

/**
 * fromBundle is static for Java callers and builds the arguments from the id that
 * cancelledBookingId reads from the bundle. The custom-reason arguments below use the same reader.
 */
class AssigningDriverCancellationReasonListArgs(bookingId: String) : CancelledBookingArgs(bookingId) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AssigningDriverCancellationReasonListArgs(bundle.cancelledBookingId())
    }
}

class AssigningDriverCustomCancellationReasonArgs(bookingId: String) : CancelledBookingArgs(bookingId) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AssigningDriverCustomCancellationReasonArgs(bundle.cancelledBookingId())
    }
}
