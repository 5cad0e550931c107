package di

/** The booking module of the DI; its providers are static factories. */
class BookingModule
