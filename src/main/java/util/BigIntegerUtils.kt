/*
 * Converts a BigInteger to a fixed-length unsigned byte array and sizes its magnitude in bytes.
 */
package util

import java.math.BigInteger

object BigIntegerUtils {
    /** The value's magnitude as exactly [length] big-endian bytes. */
    @JvmStatic
    fun toUnsignedBytes(length: Int, value: BigInteger): ByteArray {
        val bytes = value.toByteArray()
        if (bytes.size == length) return bytes
        // toByteArray adds a sign byte when the top bit is set. 255 gives 00 FF, which is trimmed
        // to FF and, for length 4, padded to 00 00 00 FF.
        val start = if (bytes[0].toInt() == 0 && bytes.size != 1) 1 else 0
        val count = bytes.size - start
        require(count <= length) { "standard length exceeded for value" }
        val out = ByteArray(length)
        System.arraycopy(bytes, start, out, length - count, count)
        return out
    }

    /** Number of bytes of the value's magnitude. */
    @JvmStatic
    fun unsignedByteLength(value: BigInteger): Int = (value.bitLength() + 7) / 8
}
