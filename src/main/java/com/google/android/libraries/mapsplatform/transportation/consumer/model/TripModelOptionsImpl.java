/*
 * Holds the interval TripModelImpl waits between polls; equals accepts any TripModelOptions with
 * the same interval.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

final class TripModelOptionsImpl extends TripModelOptions {
  private final long refreshIntervalMillis;

  TripModelOptionsImpl(long refreshIntervalMillis) {
    this.refreshIntervalMillis = refreshIntervalMillis;
  }

  @Override
  public long getRefreshIntervalMillis() {
    return refreshIntervalMillis;
  }

  @Override
  public TripModelOptions.Builder toBuilder() {
    return new TripModelOptionsBuilderImpl(this);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TripModelOptions && ((TripModelOptions) o).getRefreshIntervalMillis() == refreshIntervalMillis;
  }

  @Override
  public int hashCode() {
    // Folds the high 32 bits into the low ones, then XORs the constant; for 5000 the high half is
    // 0, giving 5000 ^ 1000003 = 1003979.
    return (int) (refreshIntervalMillis ^ (refreshIntervalMillis >>> 32)) ^ 1000003;
  }

  @Override
  public String toString() {
    return "TripModelOptions{refreshIntervalMillis=" + refreshIntervalMillis + "}";
  }
}
