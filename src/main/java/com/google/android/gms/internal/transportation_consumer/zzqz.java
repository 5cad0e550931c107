/*
 * Immutable whole-meter distance with value equality; the hash is the meter count itself.
 */
package com.google.android.gms.internal.transportation_consumer;

/** A distance in meters. */
public final class zzqz {
    private final int zza;

    public zzqz(int meters) {
        this.zza = meters;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another zzqz with the same count; example: zzqz(120) equals zzqz(120) and
        // prints "120m".
        return obj instanceof zzqz && ((zzqz) obj).zza == zza;
    }

    @Override
    public final int hashCode() {
        return zza;
    }

    @Override
    public final String toString() {
        return zza + "m";
    }
}
