package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.gms.internal.transportation_consumer.zzbg;
import com.google.android.gms.internal.transportation_consumer.zzez;
import com.google.android.gms.internal.transportation_consumer.zzfd;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

import java.util.UUID;

/**
 * An abstract class for a session that defines the base functionality and API for getting data out
 * of the session.
 *
 * <p>To get an instance, use {@link #createInstance}.
 */
public abstract class JourneySharingSession implements Session {

  /**
   * Random per-instance session id, fixed for the session's life and returned by zzf; two sessions
   * on the same trip still get distinct ids.
   */
  protected final String zza;
  private final zzfd zzc;
  protected final TripModel zzb;

  /**
   * sessionTracker may be null; every tracker call below is then skipped and the session still
   * works.
   */
  public JourneySharingSession(TripModel tripModel, zzfd sessionTracker) {
    this.zzc = sessionTracker;
    this.zza = UUID.randomUUID().toString();
    this.zzb = tripModel;
    if (sessionTracker != null) {
      // Tracker is told of the session at construction time, before start; the trip id is parsed
      // from the model's trip name.
      sessionTracker.zzr(zza, TripName.create(tripModel.getTripName()).getTripId());
    }
  }

  /**
   * Returns an instance of a {@link JourneySharingSession} for the given trip model, or {@code
   * null} if the {@code model} is {@code null}.
   */
  public static JourneySharingSession createInstance(TripModel model) {
    // Stays null when no consumer service is available, so the session is built without tracking.
    zzfd sessionTracker = null;
    if (model == null) {
      return null;
    }
    try {
      zzbg consumerService = zzbg.zzc();
      if (consumerService != null) {
        sessionTracker = consumerService.zzd().zzd();
      }
      // Always returns the default zzb implementation for a non-null model.
      return new zzb(model, sessionTracker);
    } catch (Error | RuntimeException e) {
      // Errors and runtime exceptions are reported through zzez, then rethrown unchanged so
      // callers still see them.
      zzez.zzb(e);
      throw e;
    }
  }

  /** Returns a {@link TripInfo} that has some data of the trip. */
  public TripInfo getData() {
    try {
      return zza();
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  /** Returns the trip id of the current session. */
  public String getTripId() {
    try {
      return zzc();
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  /** Returns the trip model for this session. */
  public TripModel getTripModel() {
    try {
      return zzb();
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  /** Starts the session. */
  @Override
  public void start() {
    try {
      zzfd sessionTracker = this.zzc;
      if (sessionTracker != null) {
        // Tracker is notified before the subclass start work in zzd runs.
        sessionTracker.zzs(zza, getTripId());
      }
      zzd();
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  /** Stops the session. */
  @Override
  public void stop() {
    try {
      zzfd sessionTracker = this.zzc;
      if (sessionTracker != null) {
        // Tracker is notified before the subclass stop work in zze runs.
        sessionTracker.zzt(zza, getTripId());
      }
      zze();
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  public abstract TripInfo zza();

  public abstract TripModel zzb();

  public abstract String zzc();

  public abstract void zzd();

  public abstract void zze();
}
