/*
 * Chainable setters for kind, metadata and style options; the final zze() only delegates to the
 * subclass's zzd().
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

/** Builder of zzeg; zze() builds. */
public abstract class zzee {
    public abstract zzee zza(zzef markerKind);

    public abstract zzee zzb(zzea markerMetadata);

    public abstract zzee zzc(MarkerOptions markerStyleOptions);

    public abstract zzeg zzd();

    public final zzeg zze() {
        return zzd();
    }
}
