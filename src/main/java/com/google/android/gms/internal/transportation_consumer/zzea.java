/*
 * Immutable position and rotation obtained through the builder from zzc(), since the constructor
 * is package-private; a null position is allowed.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;
import java.util.Objects;

/** Marker position and rotation. */
public final class zzea {
    private final LatLng zza;
    private final float zzb;

    zzea(LatLng position, float rotation) {
        this.zza = position;
        this.zzb = rotation;
    }

    public static zzdz zzc() {
        return new zzdz();
    }

    public final LatLng zza() {
        return zza;
    }

    public final float zzb() {
        return zzb;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof zzea)) {
            return false;
        }
        zzea other = (zzea) obj;
        // Position is compared null-safely and rotation with ==; hashCode uses the same two
        // fields.
        return Objects.equals(zza, other.zza) && zzb == other.zzb;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(zza, zzb);
    }

    @Override
    public final String toString() {
        // For example, an empty builder gives MarkerInfo{position=null, rotation=0.0}.
        return "MarkerInfo{position=" + zza + ", rotation=" + zzb + "}";
    }
}
