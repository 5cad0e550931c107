/*
 * Wraps a possibly null LatLng with null-safe equality: two locations that both hold null are
 * equal and hash to 0. zzdg differs here, since its methods need a non-null point.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;
import java.util.Objects;

/** A vehicle's reported location. */
public final class zzdk {
    private final LatLng zza;

    public zzdk(LatLng latLng) {
        this.zza = latLng;
    }

    public final LatLng zza() {
        return zza;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof zzdk && Objects.equals(((zzdk) obj).zza, zza);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(zza);
    }

    @Override
    public final String toString() {
        return "VehicleLocation{latLng=" + zza + "}";
    }
}
