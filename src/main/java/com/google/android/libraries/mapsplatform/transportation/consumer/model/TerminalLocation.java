/*
 * Location with optional terminal-point ID, access-point ID, description and label strings. Only
 * the LatLng is required. builder presets the position, and create builds an instance that has
 * nothing but a position.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class TerminalLocation extends Location {
  public abstract String getTerminalPointId();

  public abstract String getAccessPointId();

  public abstract String getDescription();

  public abstract String getLabel();

  public abstract static class Builder {
    public abstract Builder setLatLng(LatLng latLng);

    public abstract Builder setTerminalPointId(
        String terminalPointId);

    public abstract Builder setAccessPointId(String cabConsumerApiValue);

    public abstract Builder setDescription(String description);

    public abstract Builder setLabel(String label);

    public abstract TerminalLocation buildTerminalLocation();

    /**
     * Delegates to the subclass hook buildTerminalLocation.
     */
    public TerminalLocation build() {
      return buildTerminalLocation();
    }
  }

  public static Builder builder(LatLng latLng) {
    // A null latLng fails here at once, because setLatLng throws NullPointerException.
    return new TerminalLocationBuilderImpl().setLatLng(latLng);
  }

  public static TerminalLocation create(LatLng latlng) {
    // The four optional strings are left null.
    return builder(latlng).build();
  }
}
