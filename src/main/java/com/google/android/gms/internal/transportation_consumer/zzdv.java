/*
 * zzdl implements it; the setters chain and zzd() builds the bounds.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.List;

/** Builder of camera bounds (zzdw). */
public abstract class zzdv {
    public abstract zzdv zza(List latLngs);

    public abstract zzdv zzb(int paddingDp);

    public abstract zzdv zzc(int animationDurationMillis);

    public abstract zzdw zzd();
}
