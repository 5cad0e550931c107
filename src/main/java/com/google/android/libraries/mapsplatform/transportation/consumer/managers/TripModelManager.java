/*
 * Caches trip models by the exact name string given to getTripModel, creating one on first
 * request, and releases them all through zza. Both methods lock the manager, so concurrent callers
 * share one model per name.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.gms.internal.transportation_consumer.zzfd;
import com.google.android.gms.maps.model.LatLng;
import java.util.HashMap;
import java.util.Map;

/** Creates and keeps one TripModel per trip name. */
public class TripModelManager {
  /** Fleet Engine's trip service, which the trip models ask for their trip's state; set at the app's start. */
  public static volatile TripService zzb;

  private final String providerId;
  private final zzfd service;
  private final Map<String, TripModel> tripModels = new HashMap<>();

  public TripModelManager(String providerId, zzfd service) {
    this.providerId = providerId;
    this.service = service;
  }

  /** Returns the model of the trip, a trip id or a full providers/.../trips/... name. */
  public synchronized TripModel getTripModel(String tripName) {
    // Keys match as plain strings, so a trip id and the full name of the same trip get separate
    // models.
    TripModel tripModel = tripModels.get(tripName);
    if (tripModel == null) {
      tripModel = new TripModelImpl(tripName, service);
      tripModels.put(tripName, tripModel);
    }
    return tripModel;
  }

  /** Releases every trip model. */
  public synchronized void zza() {
    for (TripModel tripModel : tripModels.values()) {
      tripModel.releaseResources();
    }
    // A later request for the same name builds a fresh model.
    tripModels.clear();
  }

  /** Fleet Engine's trip service: a trip's state as the consumer SDK reads it. */
  public interface TripService {
    /** Where the trip's vehicle is now; null when the trip has none or can't be had. */
    LatLng getVehicleLocation(String tripId);
  }
}
