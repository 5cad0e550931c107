/*
 * Scales the double from zzb() by a fixed factor and wraps it in a zzqy; 0.5 becomes 3185505.0.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzvk {
    public static zzqy zza(zzpl asDistance) {
        double d = asDistance.zzb();
        return new zzqy(6371010.0 * d);
    }
}
