/*
 * Maps digest algorithm names to their trailer values for lookup.
 */
package app.signing

/** ISO/IEC 9796-2 trailer values, by digest algorithm name. */
object DigestTrailers {
    /**
     * JvmField makes this a plain static field for Java. A name not spelled exactly as a key gets
     * null.
     */
    @JvmField
    val trailers: Map<String, Int> = mapOf(
        "RIPEMD128" to 0x32CC, "RIPEMD160" to 0x31CC, "SHA-1" to 0x33CC, "SHA-224" to 0x38CC,
        "SHA-256" to 0x34CC, "SHA-384" to 0x36CC, "SHA-512" to 0x35CC, "SHA-512/224" to 0x39CC,
        "SHA-512/256" to 0x3aCC, "Whirlpool" to 0x37CC
    )
}
