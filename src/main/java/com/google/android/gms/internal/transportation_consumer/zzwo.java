/*
 * Holds one shared instance, which zza returns each time.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Checks the numbers of an enum field of zzuy. */
final class zzwo {
    private static final zzwo zzb = new zzwo();

    static zzwo zza() {
        return zzb;
    }
}
