/*
 * Declares the analytics event for clicking call in the menu.
 */
package app.analytics

import analytics.AnalyticsEvent

object CallMenuEvent : AnalyticsEvent(name = "call_menu_clicked", screenName = "menu")
