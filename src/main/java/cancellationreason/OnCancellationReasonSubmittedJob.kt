/*
 * Extension on the list view model that submits a domain reason, matched to the chosen type by
 * enum name, and then tracks the custom reason text when it is set.
 */
package cancellationreason

import com.belronex.core.domain.model.cancellationreason.DomainCancellationReason
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReasonType
import reasons.CancellationReason
import reasons.ReasonType

internal suspend fun CancellationReasonListViewModel.onCancellationReasonSubmittedJob(
    reason: ReasonType
) {
    submitReason(DomainCancellationReason(DomainCancellationReasonType.valueOf(reason.name)))

    customReasonText?.let {
        eventTracker.trackReason(it, CancellationReason(reason = reason, additionalData = null))
    }
}
