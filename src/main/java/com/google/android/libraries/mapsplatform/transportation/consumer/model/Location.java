/*
 * Map position value type. Equality, hash and string form come only from getLatLng, and create
 * wraps a LatLng in LocationImpl.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Location {
  public static Location create(LatLng latLng) {
    return new LocationImpl(latLng);
  }

  public abstract LatLng getLatLng();

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Subclass fields are ignored, so a TerminalLocation equals any Location at the same LatLng.
    if (o instanceof Location) {
      return this.getLatLng().equals(((Location) o).getLatLng());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.getLatLng().hashCode();
  }

  @Override
  public String toString() {
    return "latLng: " + getLatLng();
  }
}
