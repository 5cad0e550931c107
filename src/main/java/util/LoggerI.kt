/*
 * Tells whether an iterable is a SortedSet ordered by a given comparator.
 */
package util

import com.google.common.collect.u_2
import java.util.SortedSet

/** R8-merged helper class; here only Guava's SortedIterables.hasSameComparator. */
object Logger {
    /** Whether elements is a sorted set ordered by comparator (a null comparator is natural order). */
    @JvmStatic
    fun hasSameComparator(elements: Iterable<*>, comparator: Comparator<*>): Boolean {
        if (elements !is SortedSet<*>) return false
        // A set with no comparator is compared through u_2.c instead of null.
        return comparator == (elements.comparator() ?: u_2.c)
    }
}
