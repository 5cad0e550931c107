package app.drivers

/** The assigned driver's details. */
class DriverDetailsUseCase
