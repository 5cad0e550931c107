/*
 * Holds the reason code of one camera-move start and replays it to the OnCameraMoveStartedListener
 * passed to zza.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class zzaw implements zzbv {
    private final int zza;

    public zzaw(int reason) {
        this.zza = reason;
    }

    @Override
    public final void zza(Object listener) {
        ((GoogleMap.OnCameraMoveStartedListener) listener).onCameraMoveStarted(zza);
    }
}
