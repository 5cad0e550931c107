/*
 * Null guards over two values of one type: withDestination runs a side effect, combine returns the
 * block's result, and both skip the block when either value is null.
 */
package common

/** Runs block with this pickup and the destination when both are known. */
inline fun <T : Any> T?.withDestination(destination: T?, block: (T, T) -> Unit) {
    if (this != null && destination != null) block(this, destination)
}

/** The block's result for [first] and [second] when both are known, else null. */
inline fun <T : Any, R> combine(first: T?, second: T?, block: (T, T) -> R): R? =
    if (first != null && second != null) block(first, second) else null
