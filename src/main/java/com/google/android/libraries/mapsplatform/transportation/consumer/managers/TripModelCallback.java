/*
 * Every callback has an empty default body, so a subclass overrides only the updates it needs and
 * ignores the rest. Each list-taking update receives the full current list rather than a change,
 * together with the trip's TripInfo.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.gms.internal.transportation_consumer.zzba;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import java.util.List;

/** Receives trip updates; override the updates of interest. */
public abstract class TripModelCallback {
  public void onTripPickupLocationUpdated(TripInfo tripInfo, TerminalLocation pickupLocation) {}

  public void onTripDropoffLocationUpdated(TripInfo tripInfo, TerminalLocation dropoffLocation) {}

  public void onTripIntermediateDestinationsUpdated(TripInfo tripInfo, List<TerminalLocation> intermediateDestinations) {}

  public void onTripRemainingRouteTrafficUpdated(TripInfo tripInfo, TrafficData routeTraffic) {}

  public void onTripRemainingWaypointsUpdated(TripInfo tripInfo, List<TripWaypoint> remainingWaypoints) {}

  /** Every new trip snapshot. */
  public void zza(zzba tripInfo) {}
}
