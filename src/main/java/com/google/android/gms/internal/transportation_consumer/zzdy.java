/*
 * Abstract marker-list record: a kind, a rotation, a zzjf of locations and optional MarkerOptions,
 * with value equality. equals and hashCode compare the kind, the locations and the properties of
 * the options through zzeg.zzh; hashCode hashes a constant in place of rotation. zzg() returns a
 * zzdn preset with zzjf.zzh() locations and rotation 0. zzf() returns a Parcel-made copy of the
 * options.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

public abstract class zzdy {
    public static zzdx zzg() {
        zzdn impl = new zzdn();
        impl.zzc(zzjf.zzh());
        impl.zzb(0.0f);
        return impl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof zzdy)) {
            return false;
        }
        zzdy other = (zzdy) obj;
        if (Objects.equals(zza(), other.zza())) {
            // The rotation is read but not compared.
            other.zzb();
            // The options are compared property by property, so two distinct MarkerOptions objects
            // with the same settings match, and two nulls match as well.
            if (Objects.equals(zzc(), other.zzc()) && zzeg.zzh(zzd(), other.zzd())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        MarkerOptions markerStyleOptions = zzd();
        // A constant rotation keeps hashCode consistent with equals, which does not compare
        // rotation.
        Float rotation = 0.0f;
        if (markerStyleOptions == null) {
            return Objects.hash(zza(), rotation, zzc());
        }
        // Hashes the same option properties that zzeg.zzh compares, so equal records hash alike.
        return Objects.hash(zza(), rotation, zzc(), markerStyleOptions.getTitle(), markerStyleOptions.getSnippet(), markerStyleOptions.getIcon(), markerStyleOptions.getAnchorU(), markerStyleOptions.getAnchorV(), markerStyleOptions.isDraggable(), markerStyleOptions.isVisible(), markerStyleOptions.isFlat(), markerStyleOptions.getInfoWindowAnchorU(), markerStyleOptions.getInfoWindowAnchorV(), markerStyleOptions.getAlpha(), markerStyleOptions.getZIndex());
    }

    public final MarkerOptions zzf() {
        MarkerOptions markerStyleOptions = zzd();
        // zzeg.zzg returns a new object, so callers can change it without touching the stored
        // options.
        return markerStyleOptions == null ? null : zzeg.zzg(markerStyleOptions);
    }

    public abstract zzef zza();

    public abstract float zzb();

    public abstract zzjf zzc();

    public abstract MarkerOptions zzd();

    public abstract zzdx zze();
}
