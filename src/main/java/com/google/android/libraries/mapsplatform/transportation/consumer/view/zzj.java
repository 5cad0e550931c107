/*
 * Forwards marker, polyline and polygon creation and camera animation straight to the GoogleMap
 * given at construction. It returns the map's own objects, so callers can change or remove them
 * later. Every method is final, so subclasses can add calls but cannot change these.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

/** Drawing and camera calls of a consumer map, done on its GoogleMap. */
public abstract class zzj {
  /**
   * Set once in the constructor and shared with subclasses.
   */
  protected final GoogleMap zza;

  zzj(GoogleMap googleMap) {
    this.zza = googleMap;
  }

  public final Marker addMarker(MarkerOptions options) {
    return zza.addMarker(options);
  }

  public final Polyline addPolyline(PolylineOptions options) {
    return zza.addPolyline(options);
  }

  public final Polygon addPolygon(PolygonOptions options) {
    return zza.addPolygon(options);
  }

  public final void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
    zza.animateCamera(update, durationMs, callback);
  }
}
