package app.passengerinfo

/** The passenger's details for a booking. */
class PassengerInfoHelper
