/*
 * Enumerates address origins; hasTrailingTag is true only for FLIGHT, so every other type, UNKNOWN
 * included, gives false.
 */
package addresses

/**
 * Where an address came from; the ride card tags an address by this (app.autocomplete.addressTag
 * keys on the ordinal, so keep the order).
 */
enum class AddressType {
    UNKNOWN,
    SEARCH,
    RECENT,
    CURRENT_LOCATION,
    HOME,
    WORK,
    FAVOURITE,
    PUSH,
    REFERRAL,
    FLIGHT,
    MAP,
    PARTNER_REFERRAL,
}

/** A flight's tag belongs with the trip's details in the second row, not before the address. */
fun hasTrailingTag(type: AddressType): Boolean = type == AddressType.FLIGHT
