/*
 * Defines two cancellation view models for prebookings. The list one submits a chosen reason
 * through ReasonSubmitter and then calls onCancelled. The custom one tracks the typed reason with
 * EventTrackerImpl.
 */
package prebooking

import android.app.Application
import cancellationreason.CancellationReasonListViewModel
import cancellationreason.CustomCancellationReasonViewModel
import cancellationreason.trackReason
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReason
import name.validation.StringValidator
import reasons.CancellationReason
import reasons.CancellationReasonsRepositoryImpl
import reasons.ReasonType
import submission.ReasonSubmitter
import tracking.EventTrackerImpl

/**
 * The prebooking's cancellation reasons: a listed reason cancels the prebooking [bookingId] names with it and hands on to
 * [onCancelled]; "other" opens the typed reason sheet (through onSubmitted).
 */
class PrebookingCancellationReasonListViewModel(
    application: Application,
    reasonsRepository: CancellationReasonsRepositoryImpl,
    eventTracker: EventTrackerImpl,
    onSubmitted: (String?) -> Unit,
    onDismiss: suspend () -> Unit,
    private val reasonSubmitter: ReasonSubmitter,
    private val bookingId: () -> String?,
    private val onCancelled: () -> Unit,
) : CancellationReasonListViewModel(application, reasonsRepository, eventTracker, onSubmitted, onDismiss) {
    override suspend fun submitReason(cancellationReason: DomainCancellationReason) {
        // The domain reason's type is mapped to ReasonType by name, so valueOf throws
        // IllegalArgumentException if the names differ. No additional text is sent, and a null
        // booking id means nothing is submitted.
        bookingId()?.let { reasonSubmitter.submit(it, CancellationReason(ReasonType.valueOf(cancellationReason.type.name), null)) }
        // onCancelled runs even when bookingId gave null, so the flow moves on without any
        // submission.
        onCancelled()
    }
}

/** The prebooking's typed cancellation reason: it is tracked, and the submit cancels the prebooking with it. */
class PrebookingCustomCancellationReasonViewModel(
    application: Application,
    textValidator: StringValidator,
    submitAction: suspend () -> Unit,
    reasonSubmitter: ReasonSubmitter,
    private val eventTracker: EventTrackerImpl,
) : CustomCancellationReasonViewModel(application, textValidator, submitAction, reasonSubmitter) {
    override suspend fun logCancellationReason(cancellationReason: CancellationReason) {
        // Missing additional data is tracked as an empty string, alongside the whole reason.
        eventTracker.trackReason(cancellationReason.additionalData.orEmpty(), cancellationReason)
    }
}
