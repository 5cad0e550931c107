/*
 * Declares the favourite_edit screen's events as internal singletons. They cover the screen being
 * viewed, delete selected for places or other favourites, saves for home, address or other
 * favourites, and confirmed deletions split into home, work and custom.
 */
package app.analytics

import analytics.AnalyticsEvent

internal object EditFavouriteScreenViewedEvent : AnalyticsEvent(name = "favourite_edit_viewed", screenName = "favourite_edit")
internal object FavouriteDeletePlaceEvent : AnalyticsEvent(name = "favourite_place_delete_selected", screenName = "favourite_edit")
internal object FavouriteDeleteOtherEvent : AnalyticsEvent(name = "favourite_other_delete_selected", screenName = "favourite_edit")
internal object FavouriteSaveHomeEvent : AnalyticsEvent(name = "favourite_home_saved", screenName = "favourite_edit")
internal object FavouriteSaveAddressEvent : AnalyticsEvent(name = "favourite_address_saved", screenName = "favourite_edit")
internal object FavouriteSaveOtherEvent : AnalyticsEvent(name = "favourite_other_saved", screenName = "favourite_edit")
internal object HomeFavouriteDeletedEvent : AnalyticsEvent(name = "favourite_home_deleted", screenName = "favourite_edit")
internal object WorkFavouriteDeletedEvent : AnalyticsEvent(name = "favourite_work_deleted", screenName = "favourite_edit")
internal object CustomFavouriteDeletedEvent : AnalyticsEvent(name = "favourite_custom_deleted", screenName = "favourite_edit")
