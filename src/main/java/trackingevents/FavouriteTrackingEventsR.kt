/*
 * Declares the favourite confirmation screen's events as singletons on one screen name. Object
 * names don't always match the event: RefreshEvent records favourite_confirm_viewed.
 */
package trackingevents

import analytics.AnalyticsEvent

object RefreshEvent : AnalyticsEvent(name = "favourite_confirm_viewed", screenName = "favourite_confirm")
object HomeEvent : AnalyticsEvent(name = "favourite_home_saved", screenName = "favourite_confirm")
object WorkEvent : AnalyticsEvent(name = "favourite_work_saved", screenName = "favourite_confirm")
object CustomEvent : AnalyticsEvent(name = "favourite_custom_saved", screenName = "favourite_confirm")
object RetryEvent : AnalyticsEvent(name = "favourite_save_retry", screenName = "favourite_confirm")
