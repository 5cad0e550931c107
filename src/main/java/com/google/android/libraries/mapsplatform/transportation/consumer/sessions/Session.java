package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.zzdw;
import com.google.android.gms.internal.transportation_consumer.zzec;
import com.google.android.gms.internal.transportation_consumer.zzef;
import com.google.android.gms.internal.transportation_consumer.zzjf;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

/**
 * Interface defining the base functionality and API for getting data out of the session.
 */
public interface Session {
  /** Returns the unique session identifier of the current session. */
  public String zzf();

  /**
   * Returns the list of markers that should be shown over the map.
   */
  abstract zzjf zzg();

  /**
   * Returns the list of polylines that should be shown over the map.
   */
  abstract zzjf zzh();

  /** Returns the list of intermediate destinations that should be shown over the map. */
  abstract zzjf zzi();

  /** Returns the current value of {@link #zzn()}. */
  abstract zzdw zzj();

  /**
   * Returns the live data of all the markers of this session.
   */
  abstract zzjf zzk();

  /**
   * Returns the live data of the intermediate destination markers.
   */
  abstract zzjf zzl();

  /** Returns the live data of the polylines of this session. */
  abstract zzjf zzm();

  /**
   * Returns the live data whose value {@link #zzj()} returns.
   */
  abstract MutableLiveData zzn();

  /**
   * Updates the marker metadata of the given marker kind.
   *
   * @param markerKind Kind of marker to be updated.
   * @param options New changes to apply on the map marker.
   */
  abstract void zzo(zzef markerKind, MarkerOptions options);

  /**
   * Updates the polyline metadata of the given polyline kind.
   *
   * @param polylineKind Kind of polyline to be updated.
   * @param options New changes to apply on the map polyline.
   */
  abstract void zzp(zzec polylineKind, PolylineOptions options);

  /**
   * Updates the traffic style metadata of the given polyline kind.
   *
   * @param polylineKind Kind of polyline to be updated.
   * @param newTrafficStyle New traffic style to apply on the map polyline.
   */
  abstract void zzq(zzec polylineKind, TrafficStyle newTrafficStyle);

  /**
   * Begins delivering trip updates into the session's live data.
   */
  void start();

  /**
   * Starts the session again; zzb implements this by calling start.
   */
  void zzr();

  /**
   * Stops delivering trip updates; the last published values are kept.
   */
  void stop();
}
