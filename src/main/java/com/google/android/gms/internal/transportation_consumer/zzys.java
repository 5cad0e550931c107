/*
 * Keeps the message's default instance in zza and a working instance in zzb.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Base of the generated protobuf builders: starts from a fresh copy of the default instance. */
public abstract class zzys {
    protected final zzyx zza;
    protected zzyx zzb;

    protected zzys(zzyx defaultInstance) {
        this.zza = defaultInstance;
        // Code 4 asks the message for a new instance, so edits never touch the shared default.
        this.zzb = (zzyx) defaultInstance.zzb(4, null, null);
    }
}
