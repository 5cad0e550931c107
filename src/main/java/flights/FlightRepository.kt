package flights

/** Source of the flight details of an airport pickup. */
interface FlightRepository
