/*
 * Connects camera-move-canceled events on the map returned by zza.zzg() to zzbx. zza installs the
 * given listener there, and zzb supplies a zzba built from this object.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class zzay extends zzbx {
    final zzby zza;

    public zzay(zzby map) {
        zza = map;
    }

    @Override
    public final void zza(Object listener) {
        zza.zzg().setOnCameraMoveCanceledListener((GoogleMap.OnCameraMoveCanceledListener) listener);
    }

    @Override
    public final Object zzb() {
        return new zzba(this);
    }
}
