/*
 * Controller that ConsumerMapView builds for each map. It shows or hides sessions, reports the
 * active session and camera update, toggles automatic camera movement and holds the marker tap
 * callback, which receives a zza for the tapped marker.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;

/** Shows journey sharing sessions on a consumer map and moves its camera. */
public interface ConsumerController {
  Session getActiveSession();

  CameraUpdate getCameraUpdate();

  ConsumerMapStyle getConsumerMapStyle();

  void hideAllSessions();

  boolean isAutoCameraEnabled();

  void setAutoCameraEnabled(boolean enabled);

  void setOnConsumerMarkerClickCallback(OnConsumerMarkerClickCallback callback);

  void showSession(Session session);

  /** Called when a trip marker (vehicle, pickup, drop-off, intermediate destination) is tapped. */
  interface OnConsumerMarkerClickCallback {
    void onConsumerMarkerClick(zza consumerMarker);
  }
}
