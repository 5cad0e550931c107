/*
 * Binds the live location screens to the concrete EventTrackerImpl. It defines both of their
 * events, share and don't share, on one screen name.
 */
package tracking

import analytics.AnalyticsEvent

/** The event tracker the app wires, under the name the live location screens use. */
typealias AppNavigationProvider = EventTrackerImpl

/** The passenger chose to share their live location. */
object FragmentPickupAddressBinding : AnalyticsEvent(name = "share_live_location", screenName = "live_location_sharing")

object DontShareLiveLocationEvent : AnalyticsEvent(name = "do_not_share_live_location", screenName = "live_location_sharing")
