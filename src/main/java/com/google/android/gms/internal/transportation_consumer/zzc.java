package com.google.android.gms.internal.transportation_consumer;

/** Checks the numbers of an enum field of zzuy. */
final class zzc {
    private static final zzc zzb = new zzc();

    static zzc zza() {
        return zzb;
    }
}
