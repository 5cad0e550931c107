/*
 * Read-only List backed by an unmodifiable list, with one shared empty instance. zzm reuses an
 * existing zzja as is and otherwise copies the items, so later changes to the source never show
 * through. get and size delegate to the wrapped list, and AbstractList's mutators throw
 * UnsupportedOperationException.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Immutable list. */
public class zzja<E> extends AbstractList<E> {
    private static final zzja EMPTY = new zzja(Collections.emptyList());
    /**
     * Package-visible so zzjf can build on the same storage.
     */
    final List<E> zza;

    zzja(List<E> items) {
        this.zza = items;
    }

    public static <E> zzja<E> zzi() {
        return EMPTY;
    }

    public static <E> zzja<E> zzm(Collection<? extends E> items) {
        // Any zzja, including a zzjf, is returned as is with no copy, which is safe only because
        // the class never mutates its list.
        if (items instanceof zzja) {
            return (zzja<E>) items;
        }
        // An empty input always gives the shared EMPTY; otherwise the items are copied into a new
        // ArrayList first.
        return items.isEmpty() ? EMPTY : new zzja<E>(Collections.unmodifiableList(new ArrayList<E>(items)));
    }

    @Override
    public E get(int index) {
        return zza.get(index);
    }

    @Override
    public int size() {
        return zza.size();
    }
}
