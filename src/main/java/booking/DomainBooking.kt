package booking

/** A booking as the domain layer hands it around: the ride. */
typealias DomainBooking = fe.Ride
