/*
 * Passes settings and listeners straight through to the wrapped GoogleMap. GoogleMap keeps a
 * single camera-idle and a single marker-click listener, so setOnCameraIdleListener and zzf each
 * replace whatever was set before, and zzg exposes the map itself.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

/** Consumer map settings and listeners, on its GoogleMap. */
public abstract class zzby extends zzj {
  zzby(GoogleMap googleMap) {
    super(googleMap);
  }

  public final void setIndoorEnabled(boolean enabled) {
    zza.setIndoorEnabled(enabled);
  }

  public final CameraPosition getCameraPosition() {
    return zza.getCameraPosition();
  }

  public final void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
    zza.setOnCameraIdleListener(listener);
  }

  final void zzf(zzh markerClickListener) {
    zza.setOnMarkerClickListener(markerClickListener);
  }

  final GoogleMap zzg() {
    return zza;
  }
}
