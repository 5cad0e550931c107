/*
 * A zzvu that keeps an IllegalArgumentException's message and, on every zza call, throws a new
 * zzvt carrying it.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzvq implements zzvu {
    private final String zza;

    public zzvq(IllegalArgumentException exception) {
        this.zza = exception.getMessage();
    }

    @Override
    public final zzvv zza() {
        throw new zzvt(zza);
    }
}
