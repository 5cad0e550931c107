/*
 * Abstract style settings for drawing traffic: a visibility flag and a colour for each SpeedType.
 * Both are boxed types, so they can hold null. equals and hashCode are redeclared abstract, which
 * forces each implementation to define them.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

public abstract class TrafficStyle {
  public abstract static class Builder {
    public abstract Builder setTrafficVisibility(Boolean trafficVisibility);

    /**
     * speedType should be one of the SpeedType constants, 0 to 3. The annotation checks this only
     * at compile time.
     */
    public abstract Builder setTrafficColor(
        @TrafficData.SpeedReadingInterval.SpeedType int speedType,
        Integer trafficColor);

    public abstract TrafficStyle build();
  }

  public abstract Builder toBuilder();

  public abstract Boolean getTrafficVisibility();

  public abstract Integer getTrafficColor(
      @TrafficData.SpeedReadingInterval.SpeedType int speedType);

  @Override
  public abstract int hashCode();

  @Override
  public abstract boolean equals(Object obj);

  public static TrafficStyle.Builder builder() {
    return new TrafficStyleBuilderImpl();
  }

  /**
   * These three constants rise in steps of 0.01: normal 0.01, slow 0.02 and jam 0.03. The jam
   * value is the largest of the three.
   */
  public static final float TRAFFIC_NORMAL_Z_INDEX_ADDITION = 0.01f;

  public static final float TRAFFIC_SLOW_Z_INDEX_ADDITION = 0.02f;

  public static final float TRAFFIC_JAM_Z_INDEX_ADDITION = 0.03f;
}
