/*
 * Immutable camera bounds with value semantics; the constructor is package-private, and zzdl fills
 * it while leaving center and zoom null.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;
import java.util.Objects;

/** Immutable camera bounds: points to fit, padding, optional center and zoom, animation time. */
final class zzdm extends zzdw {
    private final zzja zza;
    private final int zzb;
    private final LatLng zzc;
    private final Integer zzd;
    private final int zze;

    zzdm(zzja latLngs, int paddingDp, LatLng center, Integer zoom, int animationDurationMillis) {
        this.zza = latLngs;
        this.zzb = paddingDp;
        this.zzc = center;
        this.zzd = zoom;
        this.zze = animationDurationMillis;
    }

    @Override
    public final zzja zza() {
        return zza;
    }

    @Override
    public final int zzb() {
        return zzb;
    }

    @Override
    public final LatLng zzc() {
        return zzc;
    }

    @Override
    public final Integer zzd() {
        return zzd;
    }

    @Override
    public final int zze() {
        return zze;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof zzdm)) {
            return false;
        }
        zzdm other = (zzdm) obj;
        // Center and zoom may be null, so they are compared with Objects.equals; the points are
        // compared by calling equals on zza, which must therefore be non-null.
        return zza.equals(other.zza) && zzb == other.zzb && Objects.equals(zzc, other.zzc) && Objects.equals(zzd, other.zzd) && zze == other.zze;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, boxing the ints, so equal bounds hash
        // alike.
        return Objects.hash(zza, zzb, zzc, zzd, zze);
    }

    @Override
    public final String toString() {
        // Nulls print as "null", for example center=null, zoom=null for bounds built by zzdl.
        return "CameraBounds{latLngs=" + zza + ", padding=" + zzb + ", center=" + zzc + ", zoom=" + zzd + ", animationDuration=" + zze + "}";
    }
}
