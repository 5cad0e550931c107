/*
 * Counts calls: each zza call adds one to an atomic counter and ignores the mark value passed in.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.atomic.AtomicLong;

final class zzaoa implements zzato {
    private final AtomicLong zza;

    public zzaoa() {
        this.zza = new AtomicLong();
    }

    @Override
    public final void zza(long mark) {
        this.zza.getAndAdd(1L);
    }
}
