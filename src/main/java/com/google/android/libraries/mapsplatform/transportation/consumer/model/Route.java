/*
 * Abstract route made of an ordered list of waypoints. Instances are created through Builder.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzja;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public abstract class Route {

  public abstract List<LatLng> getWaypoints();

  public static Builder builder() {
    // The builder starts with waypoints preset to zzja.zzi(), so build() succeeds even if
    // setWaypoints is never called.
    return new RouteBuilderImpl().setWaypoints(zzja.zzi());
  }

  public abstract static class Builder {
    public abstract Builder setWaypoints(List<LatLng> cabConsumerApiValue);

    public abstract Route build();
  }
}
