/*
 * Receives point-of-interest clicks from the map and wraps each PointOfInterest in a zzat event.
 * It passes that event to the owning zzas through zze.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PointOfInterest;

final class zzau implements GoogleMap.OnPoiClickListener {
    private final zzas zza;

    public zzau(zzas source) {
        this.zza = source;
    }

    @Override
    public final void onPoiClick(PointOfInterest interest) {
        zzat event = new zzat(interest);
        zza.zze(event);
    }
}
