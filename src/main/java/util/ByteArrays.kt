/*
 * Compares byte arrays without stopping at the first difference.
 */
package util

object ByteArrays {
    /** Compares in time independent of where the arrays differ. */
    @JvmStatic
    fun constantTimeEquals(a: ByteArray?, b: ByteArray?): Boolean {
        if (a == null || b == null) return a === b
        if (a.size != b.size) return false
        var diff = 0
        // XORs are ORed into diff over the whole length, so any difference leaves it non-zero.
        for (i in a.indices) diff = diff or (a[i].toInt() xor b[i].toInt())
        return diff == 0
    }
}
