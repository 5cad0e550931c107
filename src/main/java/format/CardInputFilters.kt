package format

/** The digits of a typed card number. */
fun String.filterNumbers(): String = filter { it.isDigit() }

/** The digits of a typed MM/YY expiry date. */
fun String.filterExpiration(): String = filter { it.isDigit() }
