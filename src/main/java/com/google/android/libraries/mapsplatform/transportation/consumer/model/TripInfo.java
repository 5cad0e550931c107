/*
 * Read-only view of one trip snapshot. TripModelImpl compares the pickup, drop-off, intermediate
 * destinations, remaining waypoints and route traffic of consecutive snapshots with
 * Objects.equals. These values therefore need value equality, or their callbacks fire on every
 * snapshot.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import java.util.List;

/** Snapshot of a trip's data. */
public abstract class TripInfo {
  public abstract String getTripName();

  @Deprecated
  public abstract int getTripStatus();

  public abstract int getCurrentTripStatus();

  @Deprecated
  public abstract int getTripType();

  public abstract int getCurrentTripType();

  public abstract TerminalLocation getPickupPoint();

  public abstract Long getPickupTimeMillis();

  public abstract TerminalLocation getDropoffPoint();

  public abstract Long getDropoffTimeMillis();

  public abstract List<TripWaypoint> getRemainingWaypoints();

  public abstract String getVehicleId();

  public abstract Integer getNumberOfPassengers();

  public abstract Integer getIntermediateDestinationIndex();

  public abstract List getIntermediateDestinations();

  public abstract Route getTripRemainingRoute();

  public abstract TrafficData getTripActiveRouteTraffic();
}
