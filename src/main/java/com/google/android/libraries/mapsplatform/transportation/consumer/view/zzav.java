/*
 * Connects camera-move-started events on the map returned by zza.zzg() to zzbx. zza installs a
 * listener there, and zzb supplies a zzax that forwards each event to zze.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class zzav extends zzbx {
    final zzby zza;

    public zzav(zzby map) {
        zza = map;
    }

    @Override
    public final void zza(Object listener) {
        zza.zzg().setOnCameraMoveStartedListener((GoogleMap.OnCameraMoveStartedListener) listener);
    }

    @Override
    public final Object zzb() {
        return new zzax(this);
    }
}
