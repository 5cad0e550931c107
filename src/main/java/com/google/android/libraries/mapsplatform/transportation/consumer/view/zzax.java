/*
 * Receives camera-move-started callbacks and wraps each reason code in a zzaw event, which it
 * hands to the owning zzav through zze.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class zzax implements GoogleMap.OnCameraMoveStartedListener {
    private final zzav zza;

    public zzax(zzav source) {
        this.zza = source;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        zzaw event = new zzaw(reason);
        zza.zze(event);
    }
}
