/*
 * Defines ride tracking's analytics events as singletons, each fixing an event name under the
 * shared screen name ride_tracking.
 */
package events

import analytics.AnalyticsEvent

// Ride tracking's analytics events: the cancel steps, the page's refresh and the live-location answer.

object CancelStartedEvent : AnalyticsEvent("cancel_started", "ride_tracking")
object CancelDialogShownEvent : AnalyticsEvent("cancel_dialog_shown", "ride_tracking")
object CancelRequestedEvent : AnalyticsEvent("cancel_requested", "ride_tracking")
object CancelCompletedEvent : AnalyticsEvent("cancel_completed", "ride_tracking")
object RefreshStartedEvent : AnalyticsEvent("refresh_started", "ride_tracking")
/**
 * The live-location answer is two separate events, one per choice, rather than one event with a
 * value.
 */
object ShareLiveLocationEvent : AnalyticsEvent("share_live_location", "ride_tracking")
object DoNotShareLiveLocationEvent : AnalyticsEvent("do_not_share_live_location", "ride_tracking")
