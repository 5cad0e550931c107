/*
 * Holds one point-of-interest click and replays it by calling onPoiClick with the stored point on
 * the OnPoiClickListener passed to zza.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.PointOfInterest;

final class zzat implements zzbv {
    private final PointOfInterest zza;

    public zzat(PointOfInterest poi) {
        this.zza = poi;
    }

    @Override
    public final void zza(Object listener) {
        ((GoogleMap.OnPoiClickListener) listener).onPoiClick(zza);
    }
}
