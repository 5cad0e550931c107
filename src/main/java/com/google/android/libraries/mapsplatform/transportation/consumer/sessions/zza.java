/*
 * Receives trip updates from the trip model and writes each one into the LiveData held by the zzb
 * session it was built with. Pickup, dropoff and intermediate-destination callbacks rebuild that
 * value from its current one. Traffic and waypoint callbacks rebuild the remaining-route value
 * returned by zzy. The zzba callback passes its data to the session's zzel helper and then stores
 * the trip info. Each callback returns early when the current LiveData value it needs is null.
 * MutableLiveData.setValue must run on the main thread, so these callbacks must be delivered
 * there.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.zzabk;
import com.google.android.gms.internal.transportation_consumer.zzba;
import com.google.android.gms.internal.transportation_consumer.zzdk;
import com.google.android.gms.internal.transportation_consumer.zzdx;
import com.google.android.gms.internal.transportation_consumer.zzdy;
import com.google.android.gms.internal.transportation_consumer.zzdz;
import com.google.android.gms.internal.transportation_consumer.zzea;
import com.google.android.gms.internal.transportation_consumer.zzeb;
import com.google.android.gms.internal.transportation_consumer.zzed;
import com.google.android.gms.internal.transportation_consumer.zzee;
import com.google.android.gms.internal.transportation_consumer.zzeg;
import com.google.android.gms.internal.transportation_consumer.zzel;
import com.google.android.gms.internal.transportation_consumer.zzja;
import com.google.android.gms.internal.transportation_consumer.zzjf;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

final class zza extends TripModelCallback {
  /**
   * Session whose LiveData this callback writes. The session registers this same object in its zzd
   * (on start) and unregisters it in its zze (on stop).
   */
  final zzb zza;

  public zza(zzb liveSession) {
    this.zza = liveSession;
  }

  @Override
  public final void onTripDropoffLocationUpdated(
      TripInfo tripInfo, TerminalLocation dropoffLocation) {
    // With no current value there is nothing to build on, so the update is dropped instead of
    // creating a new marker.
    zzeg dropoffMarkerValue = zza.zzw().getValue();
    if (dropoffMarkerValue == null) {
      return;
    }
    zzb that = zza;
    zzee markerBuilder = dropoffMarkerValue.zzd();
    zzdz markerInfoBuilder = zzea.zzc();
    // A null dropoff location is not skipped: it produces marker info with a null position, and
    // that value is still published.
    LatLng dropoffLatLng = dropoffLocation == null ? null : dropoffLocation.getLatLng();
    MutableLiveData<zzeg> dropoffLiveData = that.zzw();
    markerInfoBuilder.zza(dropoffLatLng);
    markerBuilder.zzb(markerInfoBuilder.zzd());
    dropoffLiveData.setValue(markerBuilder.zze());
  }

  @Override
  public final void onTripIntermediateDestinationsUpdated(
      TripInfo tripInfo, List<TerminalLocation> intermediateDestinations) {
    zzdy first = zza.zzx().getValue();
    if (first == null) {
      return;
    }
    zzb that = zza;
    zzdx builder = first.zze();
    // A null list becomes an empty list, so the published destinations value always holds a list.
    zzjf locations =
        intermediateDestinations == null
            ? zzjf.zzh()
            : zzjf.zzo(intermediateDestinations);
    MutableLiveData<zzdy> destinationsLiveData = that.zzx();
    builder.zzc(locations);
    destinationsLiveData.setValue(builder.zzf());
  }

  @Override
  public final void onTripPickupLocationUpdated(
      TripInfo tripInfo, TerminalLocation pickupLocation) {
    zzeg pickupMarkerValue = zza.zzv().getValue();
    if (pickupMarkerValue == null) {
      return;
    }
    zzb that = zza;
    zzee markerBuilder = pickupMarkerValue.zzd();
    zzdz markerInfoBuilder = zzea.zzc();
    LatLng pickupLatLng = pickupLocation == null ? null : pickupLocation.getLatLng();
    MutableLiveData<zzeg> pickupLiveData = that.zzv();
    markerInfoBuilder.zza(pickupLatLng);
    markerBuilder.zzb(markerInfoBuilder.zzd());
    pickupLiveData.setValue(markerBuilder.zze());
  }

  @Override
  public final void onTripRemainingRouteTrafficUpdated(TripInfo tripInfo, TrafficData routeTraffic) {
    zzed value = zza.zzy().getValue();
    // Needs both the traffic data and the current remaining-route value; if either is null the
    // update is dropped.
    if (routeTraffic == null || value == null) {
      return;
    }
    zzb that = zza;
    zzeb builder = value.zzf();
    // The path and the speed reading intervals both come from the same TrafficData and are
    // published together in one new value.
    builder.zzb(routeTraffic.getPath());
    builder.zzc(routeTraffic.getSpeedReadingIntervals());
    zzed newValue = builder.zzg();
    MutableLiveData<zzed> liveData = that.zzy();
    liveData.setValue(newValue);
  }

  @Override
  public final void onTripRemainingWaypointsUpdated(
      TripInfo tripInfo, List<TripWaypoint> remainingWaypoints) {
    zzja destinationsList;
    zzed value = zza.zzy().getValue();
    if (value == null) {
      return;
    }
    TrafficStyle trafficStyle = value.zzd();
    if (trafficStyle != null
        && trafficStyle.getTrafficVisibility() != null
        && trafficStyle.getTrafficVisibility()) {
      // The remaining route is left unchanged while traffic is visible.
      return;
    }
    // The path comes from tripInfo's remaining route, not from the remainingWaypoints argument. A
    // null tripInfo or a null remaining route gives an empty path.
    destinationsList =
        tripInfo == null || tripInfo.getTripRemainingRoute() == null
            ? zzja.zzi()
            : zzja.zzm(tripInfo.getTripRemainingRoute().getWaypoints());

    zzb that = zza;
    zzeb builder = value.zzf();
    builder.zzb(destinationsList);
    // Speed intervals are reset to an empty list, so a path built from waypoints is published
    // without traffic segments.
    builder.zzc(zzja.zzi());
    zzed newValue = builder.zzg();
    MutableLiveData<zzed> remainingRouteLiveData = that.zzy();
    MutableLiveData<zzed> liveData = remainingRouteLiveData;
    liveData.setValue(newValue);
  }

  @Override
  public final void zza(zzba tripInfo) {
    zzabk version = tripInfo.zze();
    zzdk vehicleLocation = tripInfo.zzl();
    zzja destinations = tripInfo.zzo();
    TripWaypoint nextWaypoint = null;
    // Scans the waypoints in order and keeps the first one whose trip id equals tripInfo.zzr(). If
    // nothing matches, or the list is null or empty, nextWaypoint stays null.
    if (destinations != null && !destinations.isEmpty()) {
      int size = destinations.size();
      for (int i = 0; i < size; i++) {
        TripWaypoint tripWaypoint = (TripWaypoint) destinations.get(i);
        if (tripWaypoint.getTripId().equals(tripInfo.zzr())) {
          nextWaypoint = tripWaypoint;
          break;
        }
      }
    }
    zzb that = zza;
    TrafficData activeRouteTraffic = tripInfo.getTripActiveRouteTraffic();
    zzel routeAnimator = that.zzu();
    // Passes the zzabk value, vehicle location, matched waypoint and active-route traffic to the
    // session's zzel helper. The session observes that helper's LiveData to update the vehicle
    // marker and the active route.
    routeAnimator.zze(version, vehicleLocation, nextWaypoint, activeRouteTraffic);
    // Stored only after the helper has received the data, so getData returns this trip info from
    // this point on.
    this.zza.zzz(tripInfo);
  }
}
