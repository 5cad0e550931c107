/*
 * Holds one shared instance, which zza returns each time.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Checks the numbers of an enum field of zzuy. */
final class zzrh {
    private static final zzrh zzb = new zzrh();

    static zzrh zza() {
        return zzb;
    }
}
