package model

/** The id of an address in a booking (a via stop). */
@JvmInline
value class AddressId(val value: String)
