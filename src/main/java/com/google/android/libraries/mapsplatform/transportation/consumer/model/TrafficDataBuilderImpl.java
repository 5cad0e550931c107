/*
 * Builder for TrafficData that requires both a path and an interval list. It can start empty or be
 * seeded from an existing TrafficData.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

final class TrafficDataBuilderImpl extends TrafficData.Builder {
  private List path;
  private List speedReadingIntervals;

  // The byte array parameter is an unused marker argument; callers pass null.
  public TrafficDataBuilderImpl(TrafficData source, byte[] ignored) {
    this.path = source.getPath();
    this.speedReadingIntervals = source.getSpeedReadingIntervals();
  }

  @Override
  public TrafficData.Builder setPath(List<LatLng> path) {
    // Each setter rejects null, so a required field cannot be cleared once set.
    if (path == null) {
      throw new NullPointerException("Null path");
    }
    this.path = path;
    return this;
  }

  @Override
  public TrafficData.Builder setSpeedReadingIntervals(List<TrafficData.SpeedReadingInterval> speedReadingIntervals) {
    if (speedReadingIntervals == null) {
      throw new NullPointerException("Null speedReadingIntervals");
    }
    this.speedReadingIntervals = speedReadingIntervals;
    return this;
  }

  @Override
  public TrafficData buildTrafficData() {
    // The error names every missing field. With both missing the message is "Missing required
    // properties: path speedReadingIntervals", and with only the intervals missing it is "Missing
    // required properties: speedReadingIntervals". The leading space in each appended name gives
    // the gap after the colon.
    if (this.path == null || this.speedReadingIntervals == null) {
      StringBuilder sb = new StringBuilder();
      if (this.path == null) {
        sb.append(" path");
      }
      if (this.speedReadingIntervals == null) {
        sb.append(" speedReadingIntervals");
      }
      throw new IllegalStateException("Missing required properties:" + sb);
    }
    return new TrafficDataImpl(
        this.path, this.speedReadingIntervals, null);
  }

  public TrafficDataBuilderImpl() {}
}
