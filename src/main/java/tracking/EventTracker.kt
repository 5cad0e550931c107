/*
 * The single suspend entry point that all analytics events pass through.
 */
package tracking

import analytics.AnalyticsEvent

/** Records analytics events. */
interface EventTracker {
    suspend fun track(event: AnalyticsEvent)
}
