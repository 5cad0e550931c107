/*
 * A random-access list whose copying, reversal and slicing read through get and build new w_2
 * arrays. Subclasses supply get, size and e, and may expose a backing array through b, c and d,
 * which give null or throw here.
 */
package com.google.common.collect;

import java.util.AbstractList;
import java.util.RandomAccess;

/** An immutable list (Guava's ImmutableList); changes are refused by AbstractList. */
public abstract class k_2<E> extends AbstractList<E> implements RandomAccess {
    /**
     * An iterator over the empty w_2.y at index 0, so hasNext and hasPrevious are both false.
     */
    public static final b_2<Object> d = new b_2<>(w_2.y, 0);

    /** Copies the elements into array from index 0; returns how many were copied. */
    public int a(Object[] array) {
        // array needs at least size() slots; a shorter one throws ArrayIndexOutOfBoundsException
        // partway through.
        int size = size();
        for (int i = 0; i < size; i++) {
            array[i] = get(i);
        }
        return size;
    }

    /** The backing array, or null when the list has none. */
    public Object[] b() {
        return null;
    }

    /** End of the elements in the backing array. */
    public int c() {
        throw new UnsupportedOperationException();
    }

    /** Start of the elements in the backing array. */
    public int d() {
        throw new UnsupportedOperationException();
    }

    /** Whether this list is a view onto part of a larger one. */
    public abstract boolean e();

    /** The same elements in reverse order. */
    public k_2<E> l() {
        int size = size();
        Object[] reversed = new Object[size];
        for (int i = 0; i < size; i++) {
            // For size 3 this fills [get(2), get(1), get(0)].
            reversed[i] = get(size - 1 - i);
        }
        return new w_2<>(reversed);
    }

    @Override
    public k_2<E> subList(int fromIndex, int toIndex) {
        // Copies the range into a new array, so the result does not follow later reads of this
        // list's range.
        return new w_2<>(super.subList(fromIndex, toIndex).toArray());
    }

    @Override
    public final b_2<E> listIterator(int index) {
        return new b_2<>(this, index);
    }

    /** Iterator over an immutable list. */
    public static class b_2<E> extends a_2<E> {
        private final k_2<E> list;

        b_2(k_2<E> list, int index) {
            super(list.size(), index);
            this.list = list;
        }

        @Override
        protected final E a(int index) {
            return list.get(index);
        }
    }
}
