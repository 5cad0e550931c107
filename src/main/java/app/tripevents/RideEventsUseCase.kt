package app.tripevents

/** Events of the passenger's rides. */
class RideEventsUseCase
