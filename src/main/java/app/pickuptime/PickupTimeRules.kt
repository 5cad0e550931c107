package app.pickuptime

/** Rules on allowed pickup times. */
class PickupTimeRules
