/*
 * Collects non-null elements and snapshots them into a zzjf; zzf copies, so the builder can keep
 * adding afterwards.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.ArrayList;

/** Builder of zzjf. */
public final class zzje<E> {
    private final ArrayList<E> zza = new ArrayList<>();

    public final zzje<E> zze(E element) {
        // getClass throws NullPointerException on null, so a null is never added.
        element.getClass();
        zza.add(element);
        return this;
    }

    public final zzjf<E> zzf() {
        return zzjf.zzo(zza);
    }
}
