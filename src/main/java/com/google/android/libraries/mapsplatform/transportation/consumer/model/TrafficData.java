/*
 * Traffic along a path: a list of LatLng points plus speed-reading intervals, each carrying a
 * start index, an end index and a speed type. Both the data and its intervals are created through
 * builders whose build() delegates to a subclass hook. toString renders the intervals alone,
 * separated by commas, and leaves out the path.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzja;
import com.google.android.gms.internal.transportation_consumer.zzjf;
import com.google.android.gms.maps.model.LatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class TrafficData {
  public abstract static class SpeedReadingInterval {
    /**
     * Source retention only. The annotation marks int parameters at compile time and is absent at
     * run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeedType {
      int NO_DATA = 0;
      int NORMAL = 1;
      int SLOW = 2;
      int TRAFFIC_JAM = 3;
    }

    public abstract int getStartIndex();

    public abstract int getEndIndex();

    public abstract int getSpeedType();

    public abstract Builder toBuilder();

    @Override
    public String toString() {
      String speedTypeString;

      // Known codes print by name. Any other int prints as its number, so a speed type of 7 gives
      // "[speedtype:7 start:… end:…]".
      switch (getSpeedType()) {
        case SpeedType.NO_DATA:
          speedTypeString = "NO_DATA";
          break;
        case SpeedType.NORMAL:
          speedTypeString = "NORMAL";
          break;
        case SpeedType.SLOW:
          speedTypeString = "SLOW";
          break;
        case SpeedType.TRAFFIC_JAM:
          speedTypeString = "TRAFFIC_JAM";
          break;
        default:
          speedTypeString = Integer.toString(getSpeedType());
      }

      // For example, speed type 2 with start 0 and end 5 gives "[speedtype:SLOW start:0 end:5]".
      return "[speedtype:"
          + speedTypeString
          + " start:"
          + getStartIndex()
          + " end:"
          + getEndIndex()
          + "]";
    }

    public abstract static class Builder {
      public abstract Builder setStartIndex(int startIndex);

      public abstract Builder setEndIndex(int endIndex);

      public abstract Builder setSpeedType(int speedType);

      public abstract SpeedReadingInterval buildInterval();

      public SpeedReadingInterval build() {
        return buildInterval();
      }
    }

    /**
     * Built once, when the class is initialised, from the four SpeedType values. getSpeedTypes
     * returns this same instance on every call.
     */
    private static final zzjf speedTypes =
          zzjf.zzl(
              SpeedType.NO_DATA, SpeedType.NORMAL, SpeedType.SLOW, SpeedType.TRAFFIC_JAM);

    public static zzjf getSpeedTypes() {
      return speedTypes;
    }

    public static Builder builder() {
      // Returns a new builder on each call, with no fields preset.
      return new SpeedReadingIntervalBuilderImpl();
    }
  }

  public abstract List<LatLng> getPath();

  public abstract List<SpeedReadingInterval> getSpeedReadingIntervals();

  public abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder setPath(List<LatLng> path);

    public abstract Builder setSpeedReadingIntervals(
        List<SpeedReadingInterval> speedReadingIntervals);

    public abstract TrafficData buildTrafficData();

    public TrafficData build() {
      return buildTrafficData();
    }
  }

  @Override
  public String toString() {
    // Each element is turned into a string through its own toString.
    zzja parts =
        zzja.zzm(getSpeedReadingIntervals());

    StringBuilder sb = new StringBuilder();
    int i = 0;
    while (i < parts.size()) {
      sb.append(parts.get(i));
      // The comma is placed only between elements, so two intervals give "[…],[…]" with no
      // trailing comma. When parts has no elements the result is an empty string.
      if (i < parts.size() - 1) {
        sb.append(",");
      }
      i++;
    }

    return sb.toString();
  }

  public static Builder builder() {
    // No fields are preset, so both setPath and setSpeedReadingIntervals must be called before
    // build.
    return new TrafficDataBuilderImpl();
  }
}
