/*
 * Connects point-of-interest clicks on the map returned by zza.zzg() to zzbx. zza installs a
 * listener there, and zzb supplies a zzau that forwards each click to zze.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class zzas extends zzbx {
    final zzby zza;

    public zzas(zzby map) {
        zza = map;
    }

    @Override
    public final void zza(Object listener) {
        zza.zzg().setOnPoiClickListener((GoogleMap.OnPoiClickListener) listener);
    }

    @Override
    public final Object zzb() {
        return new zzau(this);
    }
}
