package app.drivers

/** Contacts the assigned driver. */
class DriverContactUseCase
