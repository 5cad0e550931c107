/*
 * Sends one launch event through the injected EventTracker, with the device description passed as
 * the event's second argument.
 */
package app.analytics

import analytics.AnalyticsEvent
import app.device.DeviceInfoProvider
import tracking.EventTracker

/** Records the app's launch, with the device it runs on. */
class AnalyticsTracker(private val deviceInfoProvider: DeviceInfoProvider, private val analyticsDataSource: EventTracker) {
    suspend fun trackLaunch() = analyticsDataSource.track(AnalyticsEvent("app_launched", deviceInfoProvider.describe()))
}
