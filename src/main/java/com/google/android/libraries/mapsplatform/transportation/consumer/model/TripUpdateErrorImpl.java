/*
 * Builder and private immutable value for trip update errors. The setters reject a null status
 * code or message at once, so build's check only catches fields never set. The duration starts at
 * TripUpdateError.DEFAULT_EVENT_DURATION and need not be set, and Value.toBuilder rebuilds a
 * builder through the same setters.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzamv;

/** Builder of trip update errors; status code and message are required. */
final class TripUpdateErrorImpl extends TripUpdateError.Builder {
  private zzamv statusCode;
  private String message;
  private long durationMillis = TripUpdateError.DEFAULT_EVENT_DURATION;

  @Override
  public TripUpdateError.Builder setStatusCode(zzamv statusCode) {
    if (statusCode == null) {
      throw new NullPointerException("Null statusCode");
    }
    this.statusCode = statusCode;
    return this;
  }

  @Override
  public TripUpdateError.Builder setMessage(String message) {
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    return this;
  }

  @Override
  public TripUpdateError.Builder setDurationMillis(long durationMillis) {
    this.durationMillis = durationMillis;
    return this;
  }

  @Override
  public TripUpdateError build() {
    // Names each missing field; a builder given only a message fails with "Missing required
    // properties: statusCode".
    if (statusCode == null || message == null) {
      throw new IllegalStateException("Missing required properties:"
          + (statusCode == null ? " statusCode" : "") + (message == null ? " message" : ""));
    }
    return new Value(statusCode, message, durationMillis);
  }

  private static final class Value extends TripUpdateError {
    private final zzamv statusCode;
    private final String message;
    private final long durationMillis;

    Value(zzamv statusCode, String message, long durationMillis) {
      this.statusCode = statusCode;
      this.message = message;
      this.durationMillis = durationMillis;
    }

    @Override
    public zzamv getStatusCode() {
      return statusCode;
    }

    @Override
    public String getMessage() {
      return message;
    }

    @Override
    public long getDurationMillis() {
      return durationMillis;
    }

    @Override
    public TripUpdateError.Builder toBuilder() {
      // The setters' null checks pass here, because Value is built only by build, which has
      // checked both fields.
      return new TripUpdateErrorImpl().setStatusCode(statusCode).setMessage(message).setDurationMillis(durationMillis);
    }

    @Override
    public String toString() {
      return "TripUpdateError{statusCode=" + statusCode + ", message=" + message + ", durationMillis=" + durationMillis + "}";
    }
  }
}
