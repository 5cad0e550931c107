/*
 * Builder of SpeedReadingIntervalImpl that marks unset fields as null boxed Integers, so 0 counts
 * as a real value; the copy constructor fills all three fields, so a toBuilder result builds
 * unchanged.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Start, end and speed type are all required before build. */
final class SpeedReadingIntervalBuilderImpl extends TrafficData.SpeedReadingInterval.Builder {
  private Integer startIndex;
  private Integer endIndex;
  private Integer speedType;

  public SpeedReadingIntervalBuilderImpl() {}

  public SpeedReadingIntervalBuilderImpl(TrafficData.SpeedReadingInterval source) {
    this.startIndex = source.getStartIndex();
    this.endIndex = source.getEndIndex();
    this.speedType = source.getSpeedType();
  }

  @Override
  public TrafficData.SpeedReadingInterval.Builder setStartIndex(int startIndex) {
    this.startIndex = startIndex;
    return this;
  }

  @Override
  public TrafficData.SpeedReadingInterval.Builder setEndIndex(int endIndex) {
    this.endIndex = endIndex;
    return this;
  }

  @Override
  public TrafficData.SpeedReadingInterval.Builder setSpeedType(int speedType) {
    this.speedType = speedType;
    return this;
  }

  @Override
  public TrafficData.SpeedReadingInterval buildInterval() {
    // The message names every missing field; after only setStartIndex it reads "Missing required
    // properties: endIndex speedType".
    if (startIndex == null || endIndex == null || speedType == null) {
      throw new IllegalStateException("Missing required properties:"
          + (startIndex == null ? " startIndex" : "") + (endIndex == null ? " endIndex" : "")
          + (speedType == null ? " speedType" : ""));
    }
    return new SpeedReadingIntervalImpl(startIndex, endIndex, speedType);
  }
}
