/*
 * Reasons a passenger can choose when cancelling, each identified only by its type.
 */
package com.belronex.core.domain.model.cancellationreason

enum class DomainCancellationReasonType { WAIT_TIME, BOOKING_UPDATE, ALTERNATIVE_OPTION, OTHER }

/** One reason a passenger can give for cancelling. */
data class DomainCancellationReason(val type: DomainCancellationReasonType)
