/*
 * Route value whose equality, hash and string form all derive from its waypoint list. equals
 * accepts any Route and compares through getWaypoints.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

final class RouteImpl extends Route {
  private final List waypoints;

  @Override
  public List<LatLng> getWaypoints() {
    return this.waypoints;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Route) {
      Route that = (Route) o;
      return this.waypoints.equals(that.getWaypoints());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1 times 1000003, XORed with the list hash. For example, a list hash of 0 gives
    // 1000003.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.waypoints.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Route{" + "waypoints=" + this.waypoints + "}";
  }

  // The byte array parameter is an unused marker argument; callers pass null.
  public RouteImpl(List waypoints, byte[] ignored) {
    // When built through RouteBuilderImpl the list is never null, because both setWaypoints and
    // build reject null. The hash and equality code relies on that.
    this.waypoints = waypoints;
  }
}
