/*
 * A zzvu that returns the zzvv it was built with, unchanged, on every call.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzvr implements zzvu {
    private final zzvv zza;

    public zzvr(zzvv value) {
        this.zza = value;
    }

    @Override
    public final zzvv zza() {
        return zza;
    }
}
