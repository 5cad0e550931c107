/*
 * Mutable builder that starts with zzja.zzi() points and zero padding and duration; each zzd()
 * builds a new zzdm from the current values.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

/** Builder for zzdm. */
final class zzdl extends zzdv {
    private zzja zza = zzja.zzi();
    private int zzb;
    private int zzc;

    @Override
    public final zzdv zza(List latLngs) {
        this.zza = zzja.zzm(latLngs);
        return this;
    }

    @Override
    public final zzdv zzb(int paddingDp) {
        this.zzb = paddingDp;
        return this;
    }

    @Override
    public final zzdv zzc(int animationDurationMillis) {
        this.zzc = animationDurationMillis;
        return this;
    }

    @Override
    public final zzdw zzd() {
        // This builder has no setters for center or zoom, so both are always null here.
        return new zzdm(zza, zzb, null, null, zzc);
    }
}
