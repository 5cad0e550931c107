/*
 * Declares BookingMapper, an empty class with no members or behaviour.
 */
package bookingmapping

class BookingMapper
