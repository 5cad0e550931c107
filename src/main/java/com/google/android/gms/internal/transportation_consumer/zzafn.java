/*
 * Holds one instance, made when the class loads; zza() always returns it.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Checks the numbers of an enum field of zzuy. */
final class zzafn {
    private static final zzafn zzb = new zzafn();

    static zzafn zza() {
        return zzb;
    }
}
