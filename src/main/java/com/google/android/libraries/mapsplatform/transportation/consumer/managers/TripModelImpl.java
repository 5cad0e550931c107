/*
 * Keeps one trip's latest snapshot and its callbacks, and polls for the trip's vehicle location
 * while the model is active and has callbacks. zzj turns the model on and starts the poll, and
 * addCallback restarts it on an active model. Each lookup runs on a shared background thread and
 * then posts to the main thread. There a new snapshot goes through zza and the next lookup is
 * scheduled, and the refreshing flag keeps a second chain from starting while one is pending.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.gms.internal.transportation_consumer.zzba;
import com.google.android.gms.internal.transportation_consumer.zzfd;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Trip model holding the latest trip snapshot and the registered callbacks; zza(zzba) delivers a
 * new snapshot, telling each callback what changed.
 */
final class TripModelImpl extends TripModel {
  /**
   * Copy-on-write, so zza can loop over the callbacks while others are added or removed, with no
   * ConcurrentModificationException; each loop sees the list as it was when the loop began.
   */
  private final List<TripModelCallback> callbacks = new CopyOnWriteArrayList<>();
  private TripModelOptions options = TripModelOptions.builder().build();
  private volatile zzba tripInfo;
  private volatile boolean active;
  /** Whether a refresh of the trip from Fleet Engine is under way or due (touched on the main thread only). */
  private boolean refreshing;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * One daemon thread serves every trip model, so lookups for all trips run one at a time and this
   * thread does not keep the process alive.
   */
  private static final ScheduledExecutorService REFRESHER = Executors.newSingleThreadScheduledExecutor(runnable -> {
    Thread thread = new Thread(runnable, "TripModelRefresh");
    thread.setDaemon(true);
    return thread;
  });

  TripModelImpl(String tripName, zzfd service) {
    super(tripName, service);
  }

  @Override
  public boolean computeActive() {
    return active;
  }

  @Override
  public TripInfo fetchInfo() {
    return tripInfo;
  }

  @Override
  public TripModelOptions fetchOptions() {
    return options;
  }

  @Override
  public String fetchName() {
    return tripName;
  }

  @Override
  public void applyOptions(TripModelOptions tripModelOptions) {
    this.options = Objects.requireNonNull(tripModelOptions);
  }

  @Override
  public void addCallback(TripModelCallback tripCallback) {
    // The contains check stops a callback from being registered twice, so it hears of each change
    // once.
    if (!callbacks.contains(tripCallback)) {
      callbacks.add(tripCallback);
    }
    // On an active model whose poll stopped for lack of callbacks, adding one starts the poll
    // again; the flag is read and set on the main thread.
    mainHandler.post(() -> {
      if (active && !refreshing) {
        refreshing = true;
        refresh(0);
      }
    });
  }

  @Override
  public void attachCallback(LifecycleOwner lifecycleOwner, boolean async, TripModelCallback tripCallback) {
    addCallback(tripCallback);
    // Removes the callback again once the owner's lifecycle reaches onDestroy.
    lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onDestroy(LifecycleOwner owner) {
        removeCallback(tripCallback);
      }
    });
  }

  @Override
  public void removeCallback(TripModelCallback tripCallback) {
    callbacks.remove(tripCallback);
  }

  @Override
  public boolean hasCallback(TripModelCallback tripCallback) {
    return callbacks.contains(tripCallback);
  }

  @Override
  public void releaseResources() {
    // With active cleared, a lookup already scheduled drops its result and does not reschedule
    // when it reaches the main thread.
    active = false;
    callbacks.clear();
  }

  @Override
  public void zzj() {
    active = true;
    if (!refreshing) {
      refreshing = true;
      refresh(0);
    }
  }

  /**
   * Asks Fleet Engine's trip service for the trip after [delayMillis], hands the snapshot to the callbacks on the main
   * thread, and asks again after the options' refresh interval while the model is active and has callbacks.
   */
  private void refresh(long delayMillis) {
    // Only the lookup runs off the main thread. The next lookup is scheduled after the result is
    // handled, so with a 5000 ms interval the rounds are spaced 5000 ms plus lookup and posting
    // time.
    REFRESHER.schedule(() -> {
      TripModelManager.TripService tripService = TripModelManager.zzb;
      // With no service or no location there is no snapshot this round, but the chain still
      // reschedules below.
      com.google.android.gms.maps.model.LatLng vehicle = tripService == null ? null : tripService.getVehicleLocation(tripId);
      mainHandler.post(() -> {
        if (vehicle != null && active) {
          zza(zzba.zzs(tripName, vehicle));
        }
        // The chain ends once the model is inactive or has no callbacks.
        refreshing = active && !callbacks.isEmpty();
        if (refreshing) {
          refresh(options.getRefreshIntervalMillis());
        }
      });
    }, delayMillis, TimeUnit.MILLISECONDS);
  }

  /** Takes a new snapshot of the trip and tells the callbacks what changed. */
  public void zza(zzba update) {
    // Each check uses Objects.equals on old and new values, so a callback hears of a field only
    // when it changed, or of all five on the first snapshot.
    zzba previous = tripInfo;
    tripInfo = update;
    for (TripModelCallback callback : callbacks) {
      callback.zza(update);
      if (previous == null || !Objects.equals(previous.getPickupPoint(), update.getPickupPoint())) {
        callback.onTripPickupLocationUpdated(update, update.getPickupPoint());
      }
      if (previous == null || !Objects.equals(previous.getDropoffPoint(), update.getDropoffPoint())) {
        callback.onTripDropoffLocationUpdated(update, update.getDropoffPoint());
      }
      if (previous == null || !Objects.equals(previous.getIntermediateDestinations(), update.getIntermediateDestinations())) {
        callback.onTripIntermediateDestinationsUpdated(update, update.getIntermediateDestinations());
      }
      if (previous == null || !Objects.equals(previous.getRemainingWaypoints(), update.getRemainingWaypoints())) {
        callback.onTripRemainingWaypointsUpdated(update, update.getRemainingWaypoints());
      }
      if (previous == null || !Objects.equals(previous.getTripActiveRouteTraffic(), update.getTripActiveRouteTraffic())) {
        callback.onTripRemainingRouteTrafficUpdated(update, update.getTripActiveRouteTraffic());
      }
    }
  }
}
