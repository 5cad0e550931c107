/*
 * Marker click listener that returns the controller's zzi result to GoogleMap; true stops the
 * map's default centring and info window for that tap.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/** Hands marker taps to the controller. */
final class zzh implements GoogleMap.OnMarkerClickListener {
  private final zzb zza;

  zzh(zzb controller) {
    this.zza = controller;
  }

  @Override
  public final boolean onMarkerClick(Marker marker) {
    return zza.zzi(marker);
  }
}
