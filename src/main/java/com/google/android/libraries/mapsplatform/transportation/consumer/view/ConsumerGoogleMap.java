/*
 * Wraps a GoogleMap through zzby and pairs it with its controller; ConsumerMapView builds it after
 * setting up the controller and hands it to the controller before the ready callback sees it.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

/** The map of a ConsumerMapView, with the controller that shows journey sharing sessions on it. */
public final class ConsumerGoogleMap extends zzby {
  private final ConsumerController consumerController;

  ConsumerGoogleMap(GoogleMap googleMap, ConsumerController consumerController) {
    super(googleMap);
    this.consumerController = consumerController;
  }

  public ConsumerController getConsumerController() {
    return consumerController;
  }

  /** Receives the map once it is ready. */
  public abstract static class ConsumerMapReadyCallback {
    public abstract void onConsumerMapReady(ConsumerGoogleMap consumerGoogleMap);
  }
}
