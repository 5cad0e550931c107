/*
 * Declares the analytics event sent when the menu is opened.
 */
package app.analytics

import analytics.AnalyticsEvent

object MenuOpenedEvent : AnalyticsEvent(name = "menu_opened", screenName = "menu")
