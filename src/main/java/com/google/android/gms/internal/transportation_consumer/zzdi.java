/*
 * Holds a route's points in a zzja built once by the constructor; zza() returns that same object
 * on each call, and equality and hash delegate to it.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;

/** A route: its points in travel order. */
public final class zzdi {
    private final zzja<LatLng> zza;

    public zzdi(List<LatLng> points) {
        this.zza = zzja.zzm(points);
    }

    public final zzja<LatLng> zza() {
        return zza;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof zzdi && ((zzdi) obj).zza.equals(zza);
    }

    @Override
    public final int hashCode() {
        return zza.hashCode();
    }

    @Override
    public final String toString() {
        return "Route{points=" + zza + "}";
    }
}
