/*
 * Builds the default marker and polyline options for a consumer map and the traffic colouring of a
 * route polyline. The width is read once from a dimension resource. zza colours the active route
 * and zzb every other polyline, and zzd starts from defaults that a TrafficStyle may override per
 * speed type.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.graphics.Color;
import com.google.android.gms.internal.transportation_consumer.zzde;
import com.google.android.gms.internal.transportation_consumer.zzec;
import com.google.android.gms.internal.transportation_consumer.zzef;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.libraries.mapsplatform.transportation.consumer.R;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import java.util.HashMap;
import java.util.Map;

/** Default marker and polyline styles of the trip drawn on a consumer map. */
final class zzcg {
  private static final int zza = Color.rgb(0x1A, 0x73, 0xE8);
  private static final int zzb = Color.rgb(0x9A, 0xA0, 0xA6);
  private final float zzc;

  private zzcg(float polylineWidth) {
    this.zzc = polylineWidth;
  }

  /**
   * getDimension returns the width already converted to pixels for the device's density.
   */
  static zzcg zza(Context context) {
    return new zzcg(context.getResources().getDimension(R.dimen.polyline_width));
  }

  final MarkerOptions zzb(zzef markerKind) {
    // Every marker is centred on its position.
    MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f);
    switch (markerKind) {
      // Flat, so the vehicle icon lies on the map and turns with it; drawn above every other
      // marker.
      case TRIP_VEHICLE:
        return options.icon(BitmapDescriptorFactory.fromResource(R.drawable.vehicle)).flat(true).zIndex(3f);
      case TRIP_PICKUP_POINT:
        return options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickuppointselected)).zIndex(2f);
      case TRIP_DROPOFF_POINT:
        return options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_dropoff)).zIndex(2f);
      // Any other marker kind, intermediate destinations included, gets the lowest layer.
      default:
        return options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_intermediate_destination)).zIndex(1f);
    }
  }

  final PolylineOptions zzc(zzec polylineKind) {
    // The active route draws in zza and above other polylines; round caps and joins smooth the
    // line's ends and corners.
    return new PolylineOptions()
        .width(zzc)
        .color(polylineKind == zzec.ACTIVE_ROUTE ? zza : zzb)
        .zIndex(polylineKind == zzec.ACTIVE_ROUTE ? 1f : 0f)
        .startCap(new RoundCap())
        .endCap(new RoundCap())
        .jointType(JointType.ROUND);
  }

  /** Traffic shown only when the style asks for it; colours from the style, else the defaults. */
  final zzde zzd(zzec polylineKind, TrafficStyle trafficStyle) {
    Map<Integer, Integer> colors = new HashMap<>();
    // NO_DATA and NORMAL take the polyline's own colour, so only SLOW and TRAFFIC_JAM stand out
    // along the route.
    colors.put(TrafficData.SpeedReadingInterval.SpeedType.NO_DATA, polylineKind == zzec.ACTIVE_ROUTE ? zza : zzb);
    colors.put(TrafficData.SpeedReadingInterval.SpeedType.NORMAL, polylineKind == zzec.ACTIVE_ROUTE ? zza : zzb);
    colors.put(TrafficData.SpeedReadingInterval.SpeedType.SLOW, Color.rgb(0xF9, 0xAB, 0x00));
    colors.put(TrafficData.SpeedReadingInterval.SpeedType.TRAFFIC_JAM, Color.rgb(0xD9, 0x30, 0x25));
    boolean visible = false;
    if (trafficStyle != null) {
      // A null style, or a visibility of null or false, leaves traffic hidden.
      visible = Boolean.TRUE.equals(trafficStyle.getTrafficVisibility());
      // Only speed types 0 to 3 are read, and a colour the style leaves null keeps the default; a
      // style colouring only type 2 changes that one entry.
      for (int speedType : new int[] {0, 1, 2, 3}) {
        Integer color = trafficStyle.getTrafficColor(speedType);
        if (color != null) {
          colors.put(speedType, color);
        }
      }
    }
    return new zzde(visible, colors);
  }
}
