package location

/** The pickup page's location event, under the name the page's handlers use. */
typealias PickupLocationResult = app.pickup.LocationEvent
