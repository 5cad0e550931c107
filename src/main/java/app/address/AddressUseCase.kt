/*
 * Declares a memberless interface and an empty implementation of it.
 */
package app.address

/** The booking's address changes (the offer page hands them to the booking coordinator). */
interface AddressUseCase

class AddressUseCaseImpl : AddressUseCase
