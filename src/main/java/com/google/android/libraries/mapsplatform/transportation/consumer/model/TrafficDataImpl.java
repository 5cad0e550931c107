/*
 * Traffic data holding a path of LatLng points and the speed reading intervals along it, both kept
 * as the very list references passed in.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;
import java.util.List;

final class TrafficDataImpl extends TrafficData {
  private final List<LatLng> path;
  private final List<SpeedReadingInterval> speedReadingIntervals;

  public TrafficDataImpl(List path, List speedReadingIntervals, byte[] ignored) {
    this.path = path;
    this.speedReadingIntervals = speedReadingIntervals;
  }

  @Override
  public List<LatLng> getPath() {
    return path;
  }

  @Override
  public List<SpeedReadingInterval> getSpeedReadingIntervals() {
    return speedReadingIntervals;
  }

  @Override
  public TrafficData.Builder toBuilder() {
    return new TrafficDataBuilderImpl(this, null);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TrafficData)) {
      return false;
    }
    TrafficData that = (TrafficData) o;
    // List.equals compares element by element in order, so the same points in another order are
    // different data; the other side may be any TrafficData implementation.
    return path.equals(that.getPath()) && speedReadingIntervals.equals(that.getSpeedReadingIntervals());
  }

  @Override
  public int hashCode() {
    return ((path.hashCode() ^ 1000003) * 1000003) ^ speedReadingIntervals.hashCode();
  }
}
