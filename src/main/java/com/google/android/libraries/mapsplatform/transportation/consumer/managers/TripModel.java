/*
 * Base class for a trip model whose operations are keyed by a trip ID parsed from the trip name.
 * Each concrete public method except isActive first passes the trip ID to a method on the service
 * object, then delegates to an abstract hook that a subclass implements. Any Error or
 * RuntimeException raised on the way goes to zzez.zzb and is then rethrown unchanged, so callers
 * still see the original exception.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.transportation_consumer.zzez;
import com.google.android.gms.internal.transportation_consumer.zzfd;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Trip;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

public abstract class TripModel extends Trip {
  /**
   * Kept exactly as the caller passed it. The parsed form lives in tripId.
   */
  protected final String tripName;

  protected final String tripId;

  protected final zzfd service;

  public TripModel(String tripName, zzfd service) {
    // getClass() serves as a null check, throwing NullPointerException before any field is
    // assigned.
    tripName.getClass();
    service.getClass();
    this.tripName = tripName;
    // For example, "providers/p1/trips/t1" yields "t1". A name that does not match the pattern,
    // such as "t1", is used whole as the ID.
    this.tripId = TripName.create(tripName).getTripId();
    this.service = service;
  }

  public TripInfo getTripInfo() {
    try {
    // The service call comes first, so if it throws, fetchInfo never runs.
    service.zzy(this.tripId);
    return fetchInfo();
    } catch (Error | RuntimeException e) {
    zzez.zzb(e);
    throw e;
    }
  }

  public TripModelOptions getTripModelOptions() {
    try {
    service.zzw(this.tripId);
    return fetchOptions();
    } catch (Error | RuntimeException e) {
    zzez.zzb(e);
    throw e;
    }
  }

  public String getTripName() {
    try {
    service.zzv(this.tripId);
    return fetchName();
    } catch (Error | RuntimeException e) {
    zzez.zzb(e);
    throw e;
    }
  }

  /**
   * Unlike the other wrappers, this method makes no service call before delegating.
   */
  public boolean isActive() {
    try {
    return computeActive();
    } catch (Error | RuntimeException e) {
    zzez.zzb(e);
    throw e;
    }
  }

  public boolean isTripCallbackRegistered(TripModelCallback tripCallback) {
    try {
    this.service.zzz(this.tripId);
    return hasCallback(tripCallback);
    } catch (Error | RuntimeException e) {
    zzez.zzb(e);
    throw e;
    }
  }

  public void registerTripCallback(LifecycleOwner lifecycleOwner, boolean async, TripModelCallback tripCallback) {
    try {
    // Uses the same service call, zza, as the single-argument overload. The two overloads differ
    // only in the hook they reach.
    this.service.zza(this.tripId);
    attachCallback(lifecycleOwner, async, tripCallback);
    } catch (Error | RuntimeException e) {
    zzez.zzb(e);
    throw e;
    }
  }

  public void setTripModelOptions(TripModelOptions tripModelOptions) {
    try {
    // The options go to the service before applyOptions hands them to the subclass.
    service.zzx(this.tripId, tripModelOptions);
    applyOptions(tripModelOptions);
    } catch (Error | RuntimeException e) {
    zzez.zzb(e);
    throw e;
    }
  }

  public void unregisterTripCallback(TripModelCallback tripCallback) {
    try {
    this.service.zzb(this.tripId);
    removeCallback(tripCallback);
    } catch (Error | RuntimeException e) {
    zzez.zzb(e);
    throw e;
    }
  }

  public void registerTripCallback(TripModelCallback tripCallback) {
    try {
    this.service.zza(this.tripId);
    addCallback(tripCallback);
    } catch (Error | RuntimeException e) {
    zzez.zzb(e);
    throw e;
    }
  }

  /**
   * These hooks are called from the wrappers above, after the service call and inside their catch
   * block.
   */
  public abstract boolean computeActive();

  public abstract TripInfo fetchInfo();

  public abstract TripModelOptions fetchOptions();

  public abstract String fetchName();

  public abstract void applyOptions(TripModelOptions tripModelOptions);

  public abstract void addCallback(TripModelCallback tripCallback);

  public abstract void attachCallback(LifecycleOwner lifecycleOwner, boolean async,  TripModelCallback tripCallback);

  public abstract void removeCallback(TripModelCallback tripCallback);

  public abstract boolean hasCallback(TripModelCallback tripCallback);

  /**
   * Neither this nor zzj has a wrapper in this class, so exceptions thrown from them are not
   * passed to zzez.zzb here.
   */
  public abstract void releaseResources();

  /** Activates the model; a journey sharing session calls it on start. */
  public abstract void zzj();
}
