/*
 * Defines the app's own cancellation reason types and a repository that builds the offered list
 * locally. It makes one DomainCancellationReason per DomainCancellationReasonType, with no
 * request.
 */
package reasons

import com.belronex.core.domain.model.cancellationreason.DomainCancellationReason
import com.belronex.core.domain.model.cancellationreason.DomainCancellationReasonType
import result.DomainResult

/**
 * Separate from DomainCancellationReasonType; nothing in this file maps one to the other.
 */
enum class ReasonType { WAIT_TIME, BOOKING_UPDATE, ALTERNATIVE_OPTION, OTHER }

/** A cancellation reason as it is sent or tracked; additionalData holds the passenger's own text. */
data class CancellationReason(val reason: ReasonType, val additionalData: String?)

interface CancellationReasonsRepository {
    suspend fun getReasons(): DomainResult<List<DomainCancellationReason>>
}

/** The reasons the app offers: one per reason type. */
class CancellationReasonsRepositoryImpl : CancellationReasonsRepository {
    /**
     * Always succeeds, listing reasons in the domain enum's declaration order.
     */
    override suspend fun getReasons(): DomainResult<List<DomainCancellationReason>> =
        DomainResult.Success(DomainCancellationReasonType.entries.map { DomainCancellationReason(it) })
}
