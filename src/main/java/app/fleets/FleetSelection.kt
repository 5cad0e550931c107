package app.fleets

/** The fleet chosen for a booking. */
class FleetSelection
