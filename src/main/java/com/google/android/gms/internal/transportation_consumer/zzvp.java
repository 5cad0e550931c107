/*
 * A zzvu that keeps a zzvs's message and throws a new zzvs carrying it on every zza call.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzvp implements zzvu {
    private final String zza;

    public zzvp(zzvs exception) {
        this.zza = exception.getMessage();
    }

    @Override
    public final zzvv zza() {
        throw new zzvs(zza);
    }
}
