/*
 * A NavigableSet whose standard range and ordering views forward to abstract methods the subclass
 * implements. The one-argument forms fix NavigableSet's default bounds before forwarding. Removing
 * operations throw. The comparator lives in x, and the static x(comparator) builds an empty z_2.
 */
package com.google.common.collect;

import java.util.AbstractSet;
import java.util.Comparator;
import java.util.NavigableSet;

/** An immutable sorted set (Guava's ImmutableSortedSet); the ranges come from the subclass. */
public abstract class p_2<E> extends AbstractSet<E> implements NavigableSet<E> {
    /**
     * Raw type; comparator() hands it back unchecked as Comparator<? super E>, and transient keeps
     * it out of the serialized fields.
     */
    @SuppressWarnings("rawtypes")
    public final transient Comparator x;

    protected p_2(Comparator<? super E> comparator) {
        x = comparator;
    }

    /** The empty set ordered by comparator. */
    @SuppressWarnings("unchecked")
    public static <E> z_2<E> x(Comparator<? super E> comparator) {
        // u_2 does not override equals, so only the instance u_2.c gets the shared z_2.Y. Any
        // other comparator gets a fresh empty z_2 over w_2.y.
        return u_2.c.equals(comparator) ? (z_2<E>) z_2.Y : new z_2<E>(w_2.y, comparator);
    }

    public abstract p_2<E> A(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive);

    public abstract p_2<E> B(Object fromElement, boolean inclusive);

    public abstract p_2<E> y(Object toElement, boolean inclusive);

    public abstract p_2<E> s();

    public abstract d0_2<E> f_5();

    public abstract int a(Object[] array);

    public abstract Object[] b();

    public abstract int c();

    public abstract int d();

    public abstract boolean e();

    @Override
    @SuppressWarnings("unchecked")
    public final Comparator<? super E> comparator() {
        return x;
    }

    @Override
    public final p_2<E> subSet(E fromElement, boolean fromInclusive, E toElement, boolean toInclusive) {
        return A(fromElement, fromInclusive, toElement, toInclusive);
    }

    @Override
    public final p_2<E> subSet(E fromElement, E toElement) {
        // The lower bound is included and the upper excluded, so over {1,2,3} subSet(1,3) gives
        // {1,2}.
        return A(fromElement, true, toElement, false);
    }

    @Override
    public final p_2<E> headSet(E toElement, boolean inclusive) {
        return y(toElement, inclusive);
    }

    @Override
    public final p_2<E> headSet(E toElement) {
        // Excludes toElement, while tailSet(fromElement) below includes its bound.
        return y(toElement, false);
    }

    @Override
    public final p_2<E> tailSet(E fromElement, boolean inclusive) {
        return B(fromElement, inclusive);
    }

    @Override
    public final p_2<E> tailSet(E fromElement) {
        return B(fromElement, true);
    }

    @Override
    public final p_2<E> descendingSet() {
        return s();
    }

    @Override
    public final E pollFirst() {
        // Polling would remove an element, so both poll methods throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final E pollLast() {
        throw new UnsupportedOperationException();
    }
}
