/*
 * Orders Comparable values by left.compareTo(right); the private constructor leaves c as the only
 * instance.
 */
package com.google.common.collect;

import java.io.Serializable;
import java.util.Comparator;

/** Natural ordering of comparable values (Guava's NaturalOrdering). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class u_2 implements Comparator<Comparable>, Serializable {
    public static final u_2 c = new u_2();

    private u_2() {}

    @Override
    public int compare(Comparable left, Comparable right) {
        // getClass() makes a null on either side throw NullPointerException before compareTo runs.
        left.getClass();
        right.getClass();
        return left.compareTo(right);
    }
}
