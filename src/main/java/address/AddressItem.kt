package address

/** A row of an address list (header or suggestion). */
sealed interface AddressItem
