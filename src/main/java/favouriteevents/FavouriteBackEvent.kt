/*
 * Analytics event for leaving the favourite address search with back.
 */
package favouriteevents

import analytics.AnalyticsEvent

object FavouriteBackEvent :
    AnalyticsEvent(name = "favourite_back_selected", screenName = "favourite_address_search")
