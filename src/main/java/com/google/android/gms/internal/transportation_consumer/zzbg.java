/*
 * Each zza() call builds a new component and replaces the volatile static one; zzc() returns null
 * before the first call and the latest component afterwards.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Holds the SDK component built by the latest initialization. */
public final class zzbg {
    private static volatile zzbg zza;
    private final zzbi zzb;

    private zzbg(zzbl settings) {
        this.zzb = new zzbi(settings);
    }

    public static zzbg zza(zzbl settings) {
        zzbg component = new zzbg(settings);
        zza = component;
        return component;
    }

    public static zzbg zzc() {
        return zza;
    }

    public final zzbi zzd() {
        return zzb;
    }
}
