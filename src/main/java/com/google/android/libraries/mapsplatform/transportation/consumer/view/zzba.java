/*
 * Camera-move-canceled listener that hands zzay.zze an event calling onCameraMoveCanceled on each
 * listener; every listener given must implement that interface, or the cast fails.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** Turns each camera-move-canceled callback into an event forwarded to the owning zzay. */
final class zzba implements GoogleMap.OnCameraMoveCanceledListener {
  private final zzay zza;

  zzba(zzay source) {
    this.zza = source;
  }

  @Override
  public final void onCameraMoveCanceled() {
    zza.zze(listener -> ((GoogleMap.OnCameraMoveCanceledListener) listener).onCameraMoveCanceled());
  }
}
