package tracking

/** The event tracker under the name the booking's card lists take it. */
typealias AppEventTracker = EventTracker
