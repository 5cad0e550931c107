/*
 * letBoth is an object-scoped alias that forwards to the top-level safeLet.
 */
package common

object SafeLet {
    /** Runs block with both values when neither is null; otherwise gives null. */
    inline fun <A : Any, B : Any, R> letBoth(a: A?, b: B?, block: (A, B) -> R): R? = safeLet(a, b, block)
}
