package booking

/** Where a ride is: waiting for a driver, driver assigned, driver arrived, passenger on board. */
enum class RideStatus { PENDING, DISPATCHED, ARRIVED, ONROUTE }
