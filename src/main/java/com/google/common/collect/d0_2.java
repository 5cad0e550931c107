/*
 * Base for list iterators whose remove, set and add always throw UnsupportedOperationException;
 * since these are final, subclasses can supply only traversal.
 */
package com.google.common.collect;

import java.util.ListIterator;

/** A list iterator that refuses every change (Guava's UnmodifiableListIterator). */
public abstract class d0_2<E> implements ListIterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }
}
