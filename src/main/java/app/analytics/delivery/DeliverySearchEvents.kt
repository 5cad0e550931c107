/*
 * Declares view events for the delivery pickup and destination search screens, each under its own
 * screen name.
 */
package app.analytics.delivery

import analytics.AnalyticsEvent

object DeliveryPickupSearchViewedEvent : AnalyticsEvent(name = "delivery_pickup_search_viewed", screenName = "delivery_pickup_search")
object DeliveryDestinationSearchViewedEvent : AnalyticsEvent(name = "delivery_destination_search_viewed", screenName = "delivery_destination_search")
