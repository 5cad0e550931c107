package com.google.android.gms.internal.transportation_consumer;

/** Checks the numbers of an enum field of zzuy. */
final class zzwi {
    /**
     * Holds one shared instance, which zza returns each time.
     */
    private static final zzwi zzb = new zzwi();

    static zzwi zza() {
        return zzb;
    }
}
