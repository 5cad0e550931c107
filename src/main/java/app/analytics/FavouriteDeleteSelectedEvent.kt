/*
 * Declares a singleton analytics event named favourite_home_delete_selected for the favourite_edit
 * screen.
 */
package app.analytics

import analytics.AnalyticsEvent

internal object FavouriteDeleteSelectedEvent :
    AnalyticsEvent(name = "favourite_home_delete_selected", screenName = "favourite_edit")
