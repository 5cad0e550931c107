/*
 * Builds TrafficStyleImpl from a visibility flag and colours per speed type; build copies the
 * colour map, so colours set on the builder afterwards leave styles already built unchanged.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import java.util.HashMap;
import java.util.Map;

/** Visibility and a colour per speed type; unset colours stay null. */
final class TrafficStyleBuilderImpl extends TrafficStyle.Builder {
  private Boolean trafficVisibility;
  private final Map<Integer, Integer> trafficColors = new HashMap<>();

  public TrafficStyleBuilderImpl() {}

  /**
   * putAll copies the given colours, so edits made through this builder do not reach the style
   * they came from.
   */
  public TrafficStyleBuilderImpl(TrafficStyle source, Map<Integer, Integer> colors) {
    this.trafficVisibility = source.getTrafficVisibility();
    this.trafficColors.putAll(colors);
  }

  @Override
  public TrafficStyle.Builder setTrafficVisibility(Boolean trafficVisibility) {
    this.trafficVisibility = trafficVisibility;
    return this;
  }

  @Override
  public TrafficStyle.Builder setTrafficColor(int speedType, Integer trafficColor) {
    trafficColors.put(speedType, trafficColor);
    return this;
  }

  @Override
  public TrafficStyle build() {
    return new TrafficStyleImpl(trafficVisibility, new HashMap<>(trafficColors));
  }
}
