/*
 * Describes a failed trip update as a status code, a message and a duration in milliseconds, with
 * DEFAULT_EVENT_DURATION set to 0. The builder can fill the code and message from an exception.
 * builder() returns a TripUpdateErrorImpl, which itself acts as the builder.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzamv;
import com.google.android.gms.internal.transportation_consumer.zzana;

public abstract class TripUpdateError {

  public abstract zzamv getStatusCode();

  public abstract String getMessage();

  public static final long DEFAULT_EVENT_DURATION = 0;

  public abstract long getDurationMillis();

  public abstract static class Builder {
    public abstract Builder setStatusCode(zzamv statusCode);

    public abstract Builder setMessage(String message);

    public abstract Builder setDurationMillis(long durationMillis);

    public abstract TripUpdateError build();

    /**
     * A null exception message becomes "". A zzana supplies its own code through zza().zzg(), and
     * any other exception gets UNKNOWN. The duration is not touched here.
     */
    public Builder createFromException(Exception e) {
      String message = e.getMessage();
      if (message == null) {
        message = "";
      }
      if (e instanceof zzana) {
        return setStatusCode(((zzana) e).zza().zzg()).setMessage(message);
      }
      return setStatusCode(zzamv.UNKNOWN).setMessage(message);
    }
  }

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new TripUpdateErrorImpl();
  }
}
