package app.bookingnav

/** Navigation of the booking flow. */
class BookingNavigator
