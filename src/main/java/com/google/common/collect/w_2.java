/*
 * A k_2 over an array it stores without copying. get reads the array directly, a copies it with
 * one arraycopy, and b, c and d report the whole array, from 0 to its length, as the backing
 * range.
 */
package com.google.common.collect;

/** An immutable list over a whole array (Guava's RegularImmutableList). */
public final class w_2<E> extends k_2<E> {
    @SuppressWarnings("rawtypes")
    public static final w_2 y = new w_2<>(new Object[0]);
    private final Object[] array;

    public w_2(Object[] array) {
        this.array = array;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) array[index];
    }

    @Override
    public int size() {
        return array.length;
    }

    @Override
    public int a(Object[] dst) {
        // dst must have at least array.length slots.
        System.arraycopy(array, 0, dst, 0, array.length);
        return array.length;
    }

    @Override
    public Object[] b() {
        return array;
    }

    @Override
    public int c() {
        return array.length;
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public boolean e() {
        return false;
    }
}
