/*
 * Holds one shared instance, which zza returns each time.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Checks the numbers of an enum field of zzuy. */
final class zzro {
    private static final zzro zzb = new zzro();

    static zzro zza() {
        return zzb;
    }
}
