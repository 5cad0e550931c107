/*
 * Builds TripModelOptionsImpl, keeping the interval as a boxed Long so unset is null; buildOptions
 * then throws rather than assume a default. 0 or a negative interval is kept as given, and
 * TripModelImpl's schedule call runs a non-positive delay at once.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

final class TripModelOptionsBuilderImpl extends TripModelOptions.Builder {
  private Long refreshIntervalMillis;

  public TripModelOptionsBuilderImpl() {}

  public TripModelOptionsBuilderImpl(TripModelOptions source) {
    this.refreshIntervalMillis = source.getRefreshIntervalMillis();
  }

  @Override
  public TripModelOptions.Builder setRefreshIntervalMillis(long refreshIntervalMillis) {
    this.refreshIntervalMillis = refreshIntervalMillis;
    return this;
  }

  @Override
  public TripModelOptions buildOptions() {
    if (refreshIntervalMillis == null) {
      throw new IllegalStateException("Missing required properties: refreshIntervalMillis");
    }
    return new TripModelOptionsImpl(refreshIntervalMillis);
  }
}
