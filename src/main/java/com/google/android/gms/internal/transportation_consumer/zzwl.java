/*
 * Holds one shared instance, which zza returns each time.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Checks the numbers of an enum field of zzuy. */
final class zzwl {
    private static final zzwl zzb = new zzwl();

    static zzwl zza() {
        return zzb;
    }
}
