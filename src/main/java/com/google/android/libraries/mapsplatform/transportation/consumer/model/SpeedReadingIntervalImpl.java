/*
 * Immutable interval holding start index, end index and speed type. It equals any
 * SpeedReadingInterval implementation with the same three values, and its hash is built from the
 * same fields, so equal intervals hash alike.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

final class SpeedReadingIntervalImpl extends TrafficData.SpeedReadingInterval {
  private final int startIndex;
  private final int endIndex;
  private final int speedType;

  SpeedReadingIntervalImpl(int startIndex, int endIndex, int speedType) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.speedType = speedType;
  }

  @Override
  public int getStartIndex() {
    return startIndex;
  }

  @Override
  public int getEndIndex() {
    return endIndex;
  }

  @Override
  public int getSpeedType() {
    return speedType;
  }

  @Override
  public TrafficData.SpeedReadingInterval.Builder toBuilder() {
    return new SpeedReadingIntervalBuilderImpl(this);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TrafficData.SpeedReadingInterval)) {
      return false;
    }
    TrafficData.SpeedReadingInterval that = (TrafficData.SpeedReadingInterval) o;
    return startIndex == that.getStartIndex() && endIndex == that.getEndIndex() && speedType == that.getSpeedType();
  }

  @Override
  public int hashCode() {
    // Fields are folded in order, start then end then speed type, so the hash depends on order;
    // int overflow wraps, so the result may be negative.
    return ((((startIndex ^ 1000003) * 1000003) ^ endIndex) * 1000003) ^ speedType;
  }
}
