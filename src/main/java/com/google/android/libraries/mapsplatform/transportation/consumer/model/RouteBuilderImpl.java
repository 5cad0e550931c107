/*
 * Builder that holds a waypoint list and creates a RouteImpl from it. Setters return the same
 * builder so calls can be chained.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

final class RouteBuilderImpl extends Route.Builder {
  private List waypoints;

  @Override
  public Route build() {
    // This is reached only when the builder is created directly rather than through Route.builder,
    // which presets the waypoints.
    if (this.waypoints == null) {
      throw new IllegalStateException("Missing required properties: waypoints");
    }
    return new RouteImpl(this.waypoints, null);
  }

  @Override
  public Route.Builder setWaypoints(List<LatLng> waypoints) {
    if (waypoints == null) {
      throw new NullPointerException("Null waypoints");
    }
    // The list is kept as given and handed to RouteImpl without a copy.
    this.waypoints = waypoints;
    return this;
  }

  public RouteBuilderImpl() {}
}
