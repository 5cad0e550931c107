/*
 * Options for a trip model, holding a refresh interval in milliseconds. builder() presets the 1000
 * ms default, and build() checks the result through zzhv.zzb with the stated message.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzhv;

public abstract class TripModelOptions {

  public static final long DEFAULT_REFRESH_INTERVAL_MILLIS = 1000;

  public abstract long getRefreshIntervalMillis();

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new TripModelOptionsBuilderImpl().setRefreshIntervalMillis(DEFAULT_REFRESH_INTERVAL_MILLIS);
  }

  public abstract static class Builder {
    public abstract Builder setRefreshIntervalMillis(
        long refreshIntervalMillis);

    public abstract TripModelOptions buildOptions();

    public TripModelOptions build() {
      TripModelOptions options = buildOptions();
      // The check runs after the object is created. 999 fails the condition while 1000 or more
      // passes, and calling buildOptions directly skips the check entirely.
      zzhv.zzb(
          options.getRefreshIntervalMillis() >= 1000,
          "Refresh interval value must be equal to or greater than 1000ms");
      return options;
    }
  }
}
