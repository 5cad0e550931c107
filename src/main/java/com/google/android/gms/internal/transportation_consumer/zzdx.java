/*
 * Chainable marker setters; zzf() is a final entry point that calls the subclass's zze(), which
 * zzdn implements with its check for required fields.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

/** Builder of zzdy; zzf() builds. */
public abstract class zzdx {
    public abstract zzdx zza(zzef markerKind);

    public abstract zzdx zzb(float rotation);

    public abstract zzdx zzc(zzjf locations);

    public abstract zzdx zzd(MarkerOptions markerStyleOptions);

    public abstract zzdy zze();

    public final zzdy zzf() {
        return zze();
    }
}
