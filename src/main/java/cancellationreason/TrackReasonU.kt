package cancellationreason

import analytics.AnalyticsEvent
import reasons.CancellationReason
import tracking.EventTracker

/** Tracks the reason a passenger gave for cancelling, one event name per reason type. */
suspend fun EventTracker.trackReason(text: String, cancellationReason: CancellationReason) =
    track(AnalyticsEvent("cancellation_reason_${cancellationReason.reason.name.lowercase()}", "cancellation_reason"))
