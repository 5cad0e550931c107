/*
 * Declares the trip repository type and an implementation with no members.
 */
package app.trip

/** The booked trip (ride tracking follows it). */
interface TripRepository

class TripRepositoryImpl : TripRepository
