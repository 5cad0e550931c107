/*
 * Nests two address-search events in one object, so callers name them through
 * ScreenTrackingAction.
 */
package analytics

/** Taps and notices on the address screens. */
object ScreenTrackingAction {
    object RecentAddressesTap : AnalyticsEvent(name = "recent_addresses_tap", screenName = "address_search")
    object DestinationUnavailable : AnalyticsEvent(name = "destination_unavailable", screenName = "address_search")
}
