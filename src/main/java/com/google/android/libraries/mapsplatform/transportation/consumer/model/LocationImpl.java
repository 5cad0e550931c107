/*
 * Immutable wrapper of one LatLng; a null position fails at construction with a
 * NullPointerException, so getLatLng never returns null.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

final class LocationImpl extends Location {
  private final LatLng latLng;

  public LocationImpl(LatLng latLng) {
    if (latLng == null) {
      throw new NullPointerException("Null latLng");
    }
    this.latLng = latLng;
  }

  @Override
  public LatLng getLatLng() {
    return latLng;
  }
}
