/*
 * Names screens for refresh analytics: PROFILE tracks an event named "profile_refresh" with screen
 * "profile".
 */
package refresh

import analytics.AnalyticsEvent
import tracking.EventTracker

/** The screen whose content was loaded again. */
enum class RefreshSource(val screenName: String) {
    PROFILE("profile"),
}

/** Records that source's content was loaded again. */
suspend fun EventTracker.refresh(source: RefreshSource) =
    track(AnalyticsEvent(name = "${source.screenName}_refresh", screenName = source.screenName))
