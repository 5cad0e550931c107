/*
 * A stop of a trip, exposing only the id of the trip it belongs to.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** A stop of a trip: pickup, drop-off or intermediate destination, with the trip it belongs to. */
public abstract class TripWaypoint {
  public abstract String getTripId();
}
