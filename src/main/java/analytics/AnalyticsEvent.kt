package analytics

/** An analytics event: its name and the screen it belongs to. */
open class AnalyticsEvent(val name: String, val screenName: String)
