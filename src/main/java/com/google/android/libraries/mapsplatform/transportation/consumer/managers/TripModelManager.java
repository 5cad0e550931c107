package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.gms.internal.transportation_consumer.zzfd;
import java.util.HashMap;
import java.util.Map;

/** Creates and keeps one TripModel per trip name. */
public class TripModelManager {
  private final String providerId;
  private final zzfd service;
  private final Map<String, TripModel> tripModels = new HashMap<>();

  public TripModelManager(String providerId, zzfd service) {
    this.providerId = providerId;
    this.service = service;
  }

  /** Returns the model of the trip, a trip id or a full providers/.../trips/... name. */
  public synchronized TripModel getTripModel(String tripName) {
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
    tripModels.clear();
  }
}
