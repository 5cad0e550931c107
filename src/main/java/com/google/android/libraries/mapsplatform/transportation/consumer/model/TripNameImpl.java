/*
 * Pairs a provider id with a trip id, both required non-null at construction. equals matches any
 * TripName with the same two strings, and hashCode mixes the provider id's hash before the trip
 * id's, so equal names hash alike.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

final class TripNameImpl extends TripName {
  private final String providerId;
  private final String tripId;

  TripNameImpl(String providerId, String tripId) {
    if (providerId == null) {
      throw new NullPointerException("Null providerId");
    }
    if (tripId == null) {
      throw new NullPointerException("Null tripId");
    }
    this.providerId = providerId;
    this.tripId = tripId;
  }

  @Override
  public String getProviderId() {
    return providerId;
  }

  @Override
  public String getTripId() {
    return tripId;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof TripName)) {
      return false;
    }
    TripName that = (TripName) o;
    return providerId.equals(that.getProviderId()) && tripId.equals(that.getTripId());
  }

  @Override
  public int hashCode() {
    return ((providerId.hashCode() ^ 1000003) * 1000003) ^ tripId.hashCode();
  }
}
