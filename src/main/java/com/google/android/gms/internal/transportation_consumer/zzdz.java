/*
 * Mutable builder with no required fields: position may stay null, and each zzd() returns a new
 * zzea from the current values.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

/** Builder of zzea; rotation defaults to 0. */
public final class zzdz {
    private LatLng zza;
    private float zzb;

    public final zzdz zza(LatLng position) {
        this.zza = position;
        return this;
    }

    public final zzdz zzb(float rotation) {
        this.zzb = rotation;
        return this;
    }

    public final zzea zzd() {
        return new zzea(zza, zzb);
    }
}
