/*
 * Wraps one LatLng and delegates equality to it. The LatLng must be non-null, since equals and
 * hashCode call it directly, and toString prints only the LatLng.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

/** A location snapped onto a route. */
public final class zzdg {
    private final LatLng zza;

    public zzdg(LatLng latLng) {
        this.zza = latLng;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof zzdg && ((zzdg) obj).zza.equals(zza);
    }

    @Override
    public final int hashCode() {
        return zza.hashCode();
    }

    @Override
    public final String toString() {
        return String.valueOf(zza);
    }
}
