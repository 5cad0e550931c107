/*
 * Helpers for composer bookkeeping: rewriting change flags, reading the compound key hash, and
 * failing on an invalid applier.
 */
package b1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

private const val CHANGED_LOW = 0b001_001_001_001_001_001_001_001_001_001_0

// R8-merged helper classes; each member stands for the library function named beside it.
object f_2 {
    // updateChangedFlags(flags): a restarted call reports "same" where the first call reported "static"
    fun F0(flags: Int): Int {
        // Within each masked group, a value with only its upper bit set becomes one with only its
        // lower bit set, and other values are kept. Bits outside both masks pass through
        // unchanged. For example, 0b100 becomes 0b010 and 0b110 stays 0b110.
        val low = flags and CHANGED_LOW
        val high = flags and (CHANGED_LOW shl 1)
        return (flags and (CHANGED_LOW or (CHANGED_LOW shl 1)).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
    }
}

// currentCompositeKeyHash, read with an explicit composer
@OptIn(InternalComposeApi::class)
fun z_2.L(composer: Composer): Int = composer.compoundKeyHash

// invalidApplier(): a node emitted under a composer whose applier is not the UI's
fun z_2.V(): Nothing = error("Invalid applier")
