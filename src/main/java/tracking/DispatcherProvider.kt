package tracking

/**
 * The analytics tracker as the view models and modules receive it: every user passes it on or
 * stores it as an EventTracker.
 */
typealias DispatcherProvider = EventTracker
