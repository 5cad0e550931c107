/*
 * Ties this cancellation to the shared ride cancellation classes. Its two view models pass their
 * constructor arguments straight to the Ride bases, and two type aliases rename the reason sheets.
 * Two argument classes read the cancelled booking's id from a Bundle.
 */
package cp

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

// Cancelling with a driver: the reason list and the typed reason of a booking cancelled there.

class DriverDetailsCancellationReasonListViewModel(application: Application, eventTracker: EventTrackerImpl, submitter: ReasonSubmitter, onOther: (String?) -> Unit, onDone: suspend () -> Unit) :
    RideCancellationReasonListViewModel(application, eventTracker, submitter, onOther, onDone)

/**
 * Adds nothing to its base; note that its argument order differs from the list view model's.
 */
class DriverDetailsCustomCancellationReasonViewModel(application: Application, submitAction: suspend () -> Unit, submitter: ReasonSubmitter, eventTracker: EventTrackerImpl) :
    RideCustomCancellationReasonViewModel(application, submitAction, submitter, eventTracker)

typealias BaseCancellationReasonListBottomSheetFragment<T> = RideReasonListSheet<T>

typealias BaseCustomCancellationReasonBottomSheetFragment<T> = RideCustomReasonSheet<T>

class CancellationReasonArgs(bookingId: String) : CancelledBookingArgs(bookingId) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CancellationReasonArgs(bundle.cancelledBookingId())
    }
}

/**
 * Same shape as CancellationReasonArgs, but a separate type for the typed-reason sheet.
 */
class CustomCancellationReasonArgs(bookingId: String) : CancelledBookingArgs(bookingId) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = CustomCancellationReasonArgs(bundle.cancelledBookingId())
    }
}
