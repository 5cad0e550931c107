/*
 * Subclass of zzja with fixed-arity factories for up to four items, a copying factory from a
 * collection, and its own shared empty instance. All factories return unmodifiable lists that keep
 * the given order. The fixed-arity ones go through zzp, which rejects null items; zzo copies the
 * given collection.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/** Immutable collection of a few items, iterated in insertion order. */
public final class zzjf<E> extends zzja<E> {
    /**
     * Distinct from zzja's empty instance, so zzh() returns a zzjf.
     */
    private static final zzjf EMPTY = new zzjf(Collections.emptyList());

    zzjf(java.util.List<E> items) {
        super(items);
    }

    public static <E> zzjf<E> zzh() {
        return EMPTY;
    }

    public static <E> zzjf<E> zzi(E e1) {
        return zzp(e1);
    }

    public static <E> zzjf<E> zzj(E e1, E e2) {
        return zzp(e1, e2);
    }

    public static <E> zzjf<E> zzk(E e1, E e2, E e3) {
        return zzp(e1, e2, e3);
    }

    public static <E> zzjf<E> zzl(E e1, E e2, E e3, E e4) {
        return zzp(e1, e2, e3, e4);
    }

    public static <E> zzjf<E> zzo(Collection<? extends E> items) {
        // Empty input gives the shared EMPTY; otherwise the items are copied, so the caller's
        // collection stays independent.
        return items.isEmpty() ? EMPTY : new zzjf<E>(Collections.unmodifiableList(new java.util.ArrayList<E>(items)));
    }

    @SafeVarargs
    private static <E> zzjf<E> zzp(E... items) {
        // Each item is dereferenced so that a null fails with NullPointerException before any list
        // is built.
        for (E item : items) {
            item.getClass();
        }
        // Arrays.asList views the varargs array, which is newly created for each fixed-arity call,
        // so nothing else holds it.
        return new zzjf<E>(Collections.unmodifiableList(Arrays.asList(items)));
    }

    public final Iterator<E> zza_4() {
        return iterator();
    }
}
