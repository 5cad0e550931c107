/*
 * Mutable builder that collects a TerminalLocation's fields and produces a TerminalLocationImpl.
 * Each setter returns the same builder for chaining.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

final class TerminalLocationBuilderImpl extends TerminalLocation.Builder {
  /**
   * Only latLng is required. The four strings may stay null.
   */
  private LatLng latLng;
  private String terminalPointId;
  private String accessPointId;
  private String description;
  private String label;

  @Override
  public TerminalLocation.Builder setAccessPointId(String accessPointId) {
    // The optional setters do no null check, so passing null clears a value that was set earlier.
    this.accessPointId = accessPointId;
    return this;
  }

  @Override
  public TerminalLocation.Builder setDescription(String description) {
    this.description = description;
    return this;
  }

  @Override
  public TerminalLocation.Builder setLabel(String label) {
    this.label = label;
    return this;
  }

  @Override
  public TerminalLocation.Builder setLatLng(LatLng latLng) {
    // Null is rejected here so that the required field cannot be unset once given.
    if (latLng == null) {
      throw new NullPointerException("Null latLng");
    }
    this.latLng = latLng;
    return this;
  }

  @Override
  public TerminalLocation.Builder setTerminalPointId(String terminalPointId) {
    this.terminalPointId = terminalPointId;
    return this;
  }

  @Override
  public TerminalLocation buildTerminalLocation() {
    // This is reached only when the builder was created directly and setLatLng was never called.
    if (this.latLng == null) {
      throw new IllegalStateException("Missing required properties: latLng");
    }
    // The arguments must follow the constructor's order, since four of them share the type String
    // and a swap would not be caught at compile time.
    return new TerminalLocationImpl(
        this.latLng,
        this.terminalPointId,
        this.accessPointId,
        this.description,
        this.label,
        null);
  }

  public TerminalLocationBuilderImpl() {}
}
