/*
 * Rewrites a packed flags word bitwise.
 */
package androidx.compose.runtime

// The runtime's updateChangedFlags (internal there, called by lowered restart lambdas): moves each
// parameter's "changed" bits to "same" for a restarted call, keeping static and forced bits.
fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and 0x12492492
    val highBits = flags and 0x24924924
    // The third mask is the complement of the other two; e.g. 0x6 stays 0x6, 0x4 becomes 0x2, and
    // 0x1 is kept.
    return (flags and -0x36db6db7) or (highBits shr 1) or lowBits or (lowBits shl 1 and highBits)
}
