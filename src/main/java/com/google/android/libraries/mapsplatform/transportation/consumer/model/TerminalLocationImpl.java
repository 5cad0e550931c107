/*
 * Immutable holder for the values a TerminalLocationBuilderImpl collected, returned unchanged by
 * its getters. Equality, hash and string form are inherited from Location and use only the LatLng.
 * Two instances at the same position with different labels or IDs are therefore equal.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

final class TerminalLocationImpl extends TerminalLocation {
  private final LatLng latLng;
  private final String terminalPointId;
  private final String accessPointId;
  private final String description;
  private final String label;

  @Override
  public LatLng getLatLng() {
    return this.latLng;
  }

  @Override
  public String getTerminalPointId() {
    return this.terminalPointId;
  }

  @Override
  public String getAccessPointId() {
    return this.accessPointId;
  }

  @Override
  public String getDescription() {
    return this.description;
  }

  @Override
  public String getLabel() {
    return this.label;
  }

  // The byte array parameter is an unused marker argument; callers pass null.
  public TerminalLocationImpl(
      LatLng latLng,
      String terminalPointId,
      String accessPointId,
      String description,
      String label,
      byte[] ignored) {
    // No checks are made here. latLng is non-null only because the builder enforces it, and the
    // four strings may be null.
    this.latLng = latLng;
    this.terminalPointId = terminalPointId;
    this.accessPointId = accessPointId;
    this.description = description;
    this.label = label;
  }
}
