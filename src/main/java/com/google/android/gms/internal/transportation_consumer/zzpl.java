/*
 * Immutable angle value; zzb returns the radians exactly as passed in.
 */
package com.google.android.gms.internal.transportation_consumer;

/** An angle, in radians. */
public final class zzpl {
    private final double zza;

    public zzpl(double radians) {
        this.zza = radians;
    }

    public final double zzb() {
        return zza;
    }
}
