/*
 * Holds the map state of one trip session as six MutableLiveData values: pickup, dropoff,
 * intermediate destinations, vehicle marker, active route and remaining route. The constructor
 * seeds each with an empty value of its kind. Updates come by three paths: the zza callback,
 * registered on start and removed on stop; the zzel helper's LiveData, which drives the vehicle
 * marker and active route; and zzo, zzp and zzq, which apply styling from callers. LiveData
 * observeForever and setValue both require the main thread, so construction and every update must
 * happen there.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.zzba;
import com.google.android.gms.internal.transportation_consumer.zzdw;
import com.google.android.gms.internal.transportation_consumer.zzdx;
import com.google.android.gms.internal.transportation_consumer.zzdy;
import com.google.android.gms.internal.transportation_consumer.zzeb;
import com.google.android.gms.internal.transportation_consumer.zzec;
import com.google.android.gms.internal.transportation_consumer.zzed;
import com.google.android.gms.internal.transportation_consumer.zzee;
import com.google.android.gms.internal.transportation_consumer.zzef;
import com.google.android.gms.internal.transportation_consumer.zzeg;
import com.google.android.gms.internal.transportation_consumer.zzel;
import com.google.android.gms.internal.transportation_consumer.zzfd;
import com.google.android.gms.internal.transportation_consumer.zzje;
import com.google.android.gms.internal.transportation_consumer.zzjf;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

/**
 * Default {@link JourneySharingSession} that keeps the marker and polyline data of a trip.
 */
public final class zzb extends JourneySharingSession {

  // Latest trip info received from the trip callback.
  private zzba zzk;

  /**
   * Helper built on a main-looper Handler. Its zza and zzb LiveData feed the vehicle marker and
   * active route, its zzc backs zzj and zzn, and start and stop call its zzf and zzd.
   */
  private final zzel zzc;
  // Pickup point marker.
  private final MutableLiveData<zzeg> zzd;
  // Dropoff point marker.
  private final MutableLiveData<zzeg> zze;
  // Intermediate destination markers.
  private final MutableLiveData<zzdy> zzf;
  // Vehicle marker.
  private final MutableLiveData<zzeg> zzg;
  // Active route polyline.
  private final MutableLiveData<zzed> zzh;
  // Remaining route polyline.
  private final MutableLiveData<zzed> zzi;
  /**
   * Trip callback bound to this session. The same instance is registered and later unregistered,
   * so removal matches registration.
   */
  private final TripModelCallback zzj;

  public zzb(TripModel tripModel, zzfd sessionTracker) {
    super(tripModel, sessionTracker);
    this.zzc = new zzel(new Handler(Looper.getMainLooper()));
    zzee pickupBuilder = zzeg.zzf();
    pickupBuilder.zza(zzef.TRIP_PICKUP_POINT);
    zzeg value = pickupBuilder.zze();
    // Every LiveData gets a built value here so that getValue is non-null. The update paths depend
    // on this, since they skip any update whose current value is null.
    this.zzd = new MutableLiveData<>(value);
    zzee dropoffBuilder = zzeg.zzf();
    dropoffBuilder.zza(zzef.TRIP_DROPOFF_POINT);
    zzeg value2 = dropoffBuilder.zze();
    this.zze = new MutableLiveData<>(value2);
    zzdx destinationsBuilder = zzdy.zzg();
    destinationsBuilder.zza(zzef.TRIP_INTERMEDIATE_DESTINATION);
    zzdy value3 = destinationsBuilder.zzf();
    this.zzf = new MutableLiveData<>(value3);
    zzee vehicleBuilder = zzeg.zzf();
    vehicleBuilder.zza(zzef.TRIP_VEHICLE);
    zzeg value4 = vehicleBuilder.zze();
    this.zzg = new MutableLiveData<>(value4);
    zzeb activeRouteBuilder = zzed.zzg();
    activeRouteBuilder.zza(zzec.ACTIVE_ROUTE);
    zzed value5 = activeRouteBuilder.zzg();
    this.zzh = new MutableLiveData<>(value5);
    zzeb builder = zzed.zzg();
    builder.zza(zzec.REMAINING_ROUTE);
    zzed value6 = builder.zzg();
    this.zzi = new MutableLiveData<>(value6);
    // The callback keeps a reference to this session and writes through zzv, zzw, zzx and zzy.
    this.zzj = new zza(this);
    // observeForever needs no lifecycle owner, and zze does not remove this observer. The vehicle
    // marker therefore keeps following the helper for the life of this object.
    this.zzc.zza().observeForever(markerInfo -> {
      zzeg value7 = this.zzg.getValue();
      if (value7 != null) {
        MutableLiveData<zzeg> liveData = this.zzg;
        zzee builder2 = value7.zzd();
        builder2.zzb(markerInfo);
        liveData.setValue(builder2.zze());
      }
    });
    // Each value the helper emits replaces the active route's path and speed intervals with that
    // value's zzb and zzc.
    this.zzc.zzb().observeForever(polylineMetadata -> {
      zzed value7 = this.zzh.getValue();
      if (value7 != null) {
        MutableLiveData<zzed> liveData = this.zzh;
        zzeb builder2 = value7.zzf();
        builder2.zzb(polylineMetadata.zzb());
        builder2.zzc(polylineMetadata.zzc());
        zzed built = builder2.zzg();
        liveData.setValue(built);
      }
    });
  }

  @Override
  public final TripInfo zza() {
    // Null until the callback's first zza(zzba) call stores trip info through zzz.
    return this.zzk;
  }

  @Override
  public final TripModel zzb() {
    return this.zzb;
  }

  @Override
  public final String zzc() {
    // Parsed again from the model's trip name on every call; it is not cached.
    return TripName.create(this.zzb.getTripName()).getTripId();
  }

  @Override
  public final void zzd() {
    // Here zzb is the inherited TripModel field, not this class. Its zzj runs before the callback
    // is registered, and the helper is started last.
    zzb.zzj();
    zzb.registerTripCallback(this.zzj);
    zzc.zzf();
  }

  @Override
  public final void zze() {
    // Unregisters the same callback instance that zzd registered, then calls the helper's zzd.
    this.zzb.unregisterTripCallback(this.zzj);
    zzc.zzd();
  }

  @Override
  public final String zzf() {
    return this.zza;
  }

  @Override
  public final zzjf zzg() {
    // Builds a list in vehicle, pickup, dropoff order, leaving out null values. With all three
    // seeded in the constructor, the list has three entries.
    zzeg vehicle = this.zzg.getValue();
    zzeg pickup = this.zzd.getValue();
    zzeg dropoff = this.zze.getValue();
    zzje builder = new zzje();
    if (vehicle != null) {
      builder.zze(vehicle);
    }
    if (pickup != null) {
      builder.zze(pickup);
    }
    if (dropoff != null) {
      builder.zze(dropoff);
    }
    return builder.zzf();
  }

  @Override
  public final zzjf zzh() {
    // Active route first, then remaining route, skipping null values.
    zzed activeRouteValue = this.zzh.getValue();
    zzed remaining = this.zzi.getValue();
    zzje builder = new zzje();
    if (activeRouteValue != null) {
      builder.zze(activeRouteValue);
    }
    if (remaining != null) {
      builder.zze(remaining);
    }
    return builder.zzf();
  }

  @Override
  public final zzjf zzi() {
    zzdy value = this.zzf.getValue();
    // Returns a one-element list holding the destinations value, or an empty list if that value is
    // null.
    return value == null ? zzjf.zzh() : zzjf.zzi(value);
  }

  @Override
  public final zzdw zzj() {
    return (zzdw) this.zzc.zzc().getValue();
  }

  @Override
  public final zzjf zzk() {
    // Unlike zzg, this returns the LiveData objects themselves, in the same vehicle, pickup,
    // dropoff order.
    return zzjf.zzk(zzg, zzd, zze);
  }

  @Override
  public final zzjf zzl() {
    return zzjf.zzi(zzf);
  }

  @Override
  public final zzjf zzm() {
    // Remaining route comes before active route here, the reverse of the order in zzh.
    return zzjf.zzj(zzi, zzh);
  }

  @Override
  public final MutableLiveData zzn() {
    return zzc.zzc();
  }

  @Override
  public final void zzo(zzef markerKind, MarkerOptions markerMetadataOptions) {
    // Switching on a null kind throws NullPointerException. Kinds without a case fall to default
    // and change nothing.
    switch (markerKind) {
      case TRIP_VEHICLE:
        zzeg vehicleValue = zzg.getValue();
        if (vehicleValue == null) {
          break;
        }
        zzee vehicleBuilder = vehicleValue.zzd();
        vehicleBuilder.zzc(markerMetadataOptions);
        zzg.setValue(vehicleBuilder.zze());
        break;
      case TRIP_PICKUP_POINT:
        zzeg pickupValue = this.zzd.getValue();
        if (pickupValue == null) {
          break;
        }
        zzee pickupBuilder = pickupValue.zzd();
        pickupBuilder.zzc(markerMetadataOptions);
        zzd.setValue(pickupBuilder.zze());
        break;
      case TRIP_DROPOFF_POINT:
        zzeg dropoffValue = this.zze.getValue();
        if (dropoffValue == null) {
          break;
        }
        zzee dropoffBuilder = dropoffValue.zzd();
        dropoffBuilder.zzc(markerMetadataOptions);
        zze.setValue(dropoffBuilder.zze());
        break;
      case TRIP_INTERMEDIATE_DESTINATION:
        zzdy intermediateDestinationValue = this.zzf.getValue();
        if (intermediateDestinationValue == null) {
          break;
        }
        // Intermediate destinations go through the zzdx builder, whose zzd applies the options to
        // the whole destinations value.
        zzdx destinationsBuilder = intermediateDestinationValue.zze();
        destinationsBuilder.zzd(markerMetadataOptions);
        this.zzf.setValue(destinationsBuilder.zzf());
        break;
      default:
    }
  }

  @Override
  public final void zzp(
      zzec polylineKind, PolylineOptions polylineMetadataOptions) {
    // Only ACTIVE_ROUTE and REMAINING_ROUTE are handled; any other kind is ignored, and a null
    // kind throws NullPointerException.
    switch (polylineKind) {
      case ACTIVE_ROUTE:
        zzed activeValue = this.zzh.getValue();
        if (activeValue == null) {
          break;
        }
        zzeb activeBuilder = activeValue.zzf();
        activeBuilder.zze(polylineMetadataOptions);
        zzh.setValue(activeBuilder.zzg());
        break;
      case REMAINING_ROUTE:
        zzed remainingValue = this.zzi.getValue();
        if (remainingValue == null) {
          break;
        }
        zzeb remainingBuilder = remainingValue.zzf();
        remainingBuilder.zze(polylineMetadataOptions);
        zzi.setValue(remainingBuilder.zzg());
        break;
    }
  }

  @Override
  public final void zzq(zzec polylineKind, TrafficStyle newTrafficStyle) {
    switch (polylineKind) {
      case ACTIVE_ROUTE:
        zzed activePolylineValue = this.zzh.getValue();
        // A null style is ignored; it does not clear the current style.
        if (activePolylineValue == null || newTrafficStyle == null) {
          break;
        }
        zzeb activeBuilder = activePolylineValue.zzf();
        activeBuilder.zzd(newTrafficStyle);
        zzh.setValue(activeBuilder.zzg());
        break;
      case REMAINING_ROUTE:
        zzed remainingPolylineValue = this.zzi.getValue();
        if (remainingPolylineValue == null || newTrafficStyle == null) {
          break;
        }
        zzeb remainingBuilder = remainingPolylineValue.zzf();
        remainingBuilder.zzd(newTrafficStyle);
        zzi.setValue(remainingBuilder.zzg());
        break;
    }
  }

  @Override
  public final void zzr() {
    // Goes through the inherited start, so the session tracker is notified before zzd registers
    // the callback.
    start();
  }

  /**
   * This accessor and the ones below are used by the zza callback to reach this session's helper
   * and LiveData.
   */
  public final zzel zzu() {
    return zzc;
  }

  public final MutableLiveData<zzeg> zzv() {
    return zzd;
  }

  public final MutableLiveData<zzeg> zzw() {
    return zze;
  }

  public final MutableLiveData<zzdy> zzx() {
    return zzf;
  }

  /**
   * Returns the remaining route, not the active one; both the traffic and the waypoint callbacks
   * rewrite it.
   */
  public final MutableLiveData<zzed> zzy() {
    return zzi;
  }

  public final void zzz(zzba tripInfo) {
    // Written by the callback after the helper has received its data. It is read back by zza and
    // therefore by getData.
    this.zzk = tripInfo;
  }
}
