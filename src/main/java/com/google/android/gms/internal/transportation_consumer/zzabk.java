/*
 * Immutable seconds-and-nanos pair compared by both values; nothing checks the range of nanos.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Version stamp of server data: seconds and nanos of the update time. */
public final class zzabk {
    private final long zza;
    private final int zzb;

    public zzabk(long seconds, int nanos) {
        this.zza = seconds;
        this.zzb = nanos;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof zzabk && ((zzabk) obj).zza == zza && ((zzabk) obj).zzb == zzb;
    }

    @Override
    public final int hashCode() {
        return (int) (zza ^ (zza >>> 32)) * 31 + zzb;
    }

    @Override
    public final String toString() {
        // Nanos are not zero-padded, so (12, 5) prints "12.5" though it means 12.000000005
        // seconds.
        return zza + "." + zzb;
    }
}
