/*
 * Style holding a traffic visibility flag, which may be null, and a colour map keyed by speed
 * type. getTrafficColor returns null for a speed type with no colour, and zzcg reads null as keep
 * the default.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import java.util.Map;
import java.util.Objects;

final class TrafficStyleImpl extends TrafficStyle {
  private final Boolean trafficVisibility;
  private final Map<Integer, Integer> trafficColors;

  TrafficStyleImpl(Boolean trafficVisibility, Map<Integer, Integer> trafficColors) {
    this.trafficVisibility = trafficVisibility;
    this.trafficColors = trafficColors;
  }

  @Override
  public TrafficStyle.Builder toBuilder() {
    return new TrafficStyleBuilderImpl(this, trafficColors);
  }

  @Override
  public Boolean getTrafficVisibility() {
    return trafficVisibility;
  }

  @Override
  public Integer getTrafficColor(int speedType) {
    return trafficColors.get(speedType);
  }

  @Override
  public int hashCode() {
    return Objects.hash(trafficVisibility, trafficColors);
  }

  @Override
  public boolean equals(Object obj) {
    // Equal only to another TrafficStyleImpl with the same visibility (two nulls match) and an
    // equal colour map; other TrafficStyle implementations never compare equal.
    if (!(obj instanceof TrafficStyleImpl)) {
      return false;
    }
    TrafficStyleImpl that = (TrafficStyleImpl) obj;
    return Objects.equals(trafficVisibility, that.trafficVisibility) && trafficColors.equals(that.trafficColors);
  }

  @Override
  public String toString() {
    return "TrafficStyle{trafficVisibility=" + trafficVisibility + ", trafficColors=" + trafficColors + "}";
  }
}
