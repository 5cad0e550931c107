package tracking

/** The vehicle list's analytics, under the name its model takes them. */
typealias GooglePayClient = EventTracker
