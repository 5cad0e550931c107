/*
 * Immutable double distance; toString appends "m", e.g. 12.5 gives "12.5m" and 12 gives "12.0m".
 */
package com.google.android.gms.internal.transportation_consumer;

/** A distance on the earth's surface, in meters. */
public final class zzqy {
    private final double zza;

    public zzqy(double meters) {
        this.zza = meters;
    }

    @Override
    public final String toString() {
        return zza + "m";
    }
}
