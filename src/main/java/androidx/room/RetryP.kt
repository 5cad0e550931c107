/*
 * Polls a check on the calling thread and sleeps between tries.
 */
package androidx.room

/** Runs [block] up to 3 times, waiting [delayNanos] between tries, until it returns true. */
fun m_2.j1(delayNanos: Long, block: () -> Boolean): Boolean {
    // The first try runs at once; e.g. delayNanos 1_500_000 sleeps 1 ms plus 500000 ns before the
    // second and the third try.
    repeat(3) { attempt ->
        if (attempt > 0) Thread.sleep(delayNanos / 1_000_000L, (delayNanos % 1_000_000L).toInt())
        if (block()) return true
    }
    return false
}
