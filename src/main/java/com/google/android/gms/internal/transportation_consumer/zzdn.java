/*
 * Mutable marker builder that starts empty or, through the second constructor, from an existing
 * zzdy's values so that a copy can be changed. The setters for marker kind and locations reject
 * null at once, and zze() catches either one left unset.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

/** Builder for zzdo; markerKind and locations are required. */
final class zzdn extends zzdx {
    private zzef zza;
    /**
     * Rotation defaults to 0 and the style options to null when never set.
     */
    private float zzb;
    private zzjf zzc;
    private MarkerOptions zzd;

    public zzdn() {}

    public zzdn(zzdy source, byte[] ignored) {
        this.zza = source.zza();
        this.zzb = source.zzb();
        this.zzc = source.zzc();
        this.zzd = source.zzd();
    }

    @Override
    public final zzdx zza(zzef markerKind) {
        if (markerKind == null) {
            throw new NullPointerException("Null markerKind");
        }
        this.zza = markerKind;
        return this;
    }

    @Override
    public final zzdx zzb(float rotation) {
        this.zzb = rotation;
        return this;
    }

    @Override
    public final zzdx zzc(zzjf locations) {
        if (locations == null) {
            throw new NullPointerException("Null locations");
        }
        this.zzc = locations;
        return this;
    }

    @Override
    public final zzdx zzd(MarkerOptions markerStyleOptions) {
        this.zzd = markerStyleOptions;
        return this;
    }

    @Override
    public final zzdy zze() {
        if (this.zza == null || this.zzc == null) {
            // With neither set, the message is "Missing required properties: markerKind
            // locations".
            throw new IllegalStateException("Missing required properties:" + (zza == null ? " markerKind" : "") + (zzc == null ? " locations" : ""));
        }
        return new zzdo(this.zza, this.zzb, this.zzc, this.zzd, null);
    }
}
