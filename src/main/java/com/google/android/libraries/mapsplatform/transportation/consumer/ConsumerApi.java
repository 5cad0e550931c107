package com.google.android.libraries.mapsplatform.transportation.consumer;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.ACCESS_NETWORK_STATE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AndroidRuntimeException;

import com.google.android.gms.internal.transportation_consumer.zzbg;
import com.google.android.gms.internal.transportation_consumer.zzbh;
import com.google.android.gms.internal.transportation_consumer.zzbi;
import com.google.android.gms.internal.transportation_consumer.zzbl;
import com.google.android.gms.internal.transportation_consumer.zzez;
import com.google.android.gms.internal.transportation_consumer.zzfm;
import com.google.android.gms.internal.transportation_consumer.zzfn;
import com.google.android.gms.internal.transportation_consumer.zzgj;
import com.google.android.gms.internal.transportation_consumer.zzgn;
import com.google.android.gms.internal.transportation_consumer.zzi;
import com.google.android.gms.internal.transportation_consumer.zzk;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

import androidx.core.content.ContextCompat;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

/**
 * Entry point of the Consumer SDK.
 *
 * <p>{@link #initialize(Context, AuthTokenFactory, ConsumerApiOptions)} initializes a
 * {@link TripModelManager} for the cloud-based Fleet Engine service (<em>Fleet Engine</em>). To
 * authorize access to this service, the initialization method must provide a callback that
 * implements the {@link AuthTokenFactory} interface. Refer to the documentation for this interface
 * for details.
 *
 * <p>To check the ConsumerSDK version, call {@link #getConsumerSDKVersion()}.
 */
public class ConsumerApi {

  /**
   * Permissions checked by getMissingPermissions; each one not granted is returned, in this order.
   */
  private static final String[] zzb =
      new String[] {
        ACCESS_FINE_LOCATION,
        ACCESS_NETWORK_STATE
      };
  public static final int zza = 0;
  // Random session id handed to the SDK component on initialization.
  private static final String zzc = UUID.randomUUID().toString();

  /**
   * Lazily created under zzd by zzl; may stay null until the first initialize or getInstance call.
   */
  @SuppressLint("StaticFieldLeak")
  private static volatile ConsumerApi zze;
  private static final Object zzd = new Object();
  // Source of the pending initialization task; cleared on clean up or service disconnect.
  private volatile TaskCompletionSource<ConsumerApi> zzf;
  private final ServiceConnection zzm;
  private Context zzi_2;
  private ConsumerService zzg;
  private TripModelManager zzj;
  private ExecutorService zzl;
  private AuthTokenFactory zzh;
  private static zzgj zzn;
  private zzk zzk;

  private ConsumerApi() {
    // One connection object per instance, so bind and unbind always pass the same
    // ServiceConnection.
    this.zzm = new zzc(this);
  }

  /**
   * Returns the ConsumerSDK version string.
   *
   * @return The ConsumerSDK version as a string.
   */
  public static String getConsumerSDKVersion() {
    return "2.0.0";
  }

  /**
   * Returns the task of the pending initialization, or null if there is none.
   */
  public static Task<ConsumerApi> zza() {
    TaskCompletionSource<ConsumerApi> initTaskSource;
    synchronized (zzd) {
      // Reads zze without a null check; callers must run zzl first or this throws when no instance
      // exists yet.
      initTaskSource = zze.zzf;
    }
    if (initTaskSource == null) {
      return null;
    }
    return initTaskSource.getTask();
  }

  /**
   * Returns the {@link Object} to use for synchronization.
   *
   * <p>This can be used to restrict access to shared resources. Refer to
   * {@link #zzd()} and {@link #zze()} for details.
   */
  public static Object zzc() {
    return zzd;
  }

  /**
   * Gets the {@link ConsumerApi} instance asynchronously.
   *
   * <p>Listeners should not assume that the task obtained from a getInstance() call ever completes.
   */
  public static Task<ConsumerApi> getInstance() {
    // zzl guarantees an instance and a pending task source, so the returned task is never null
    // here.
    try {
      zzl();
      return zza();
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  /**
   * Gets a potentially null reference to the instance of the {@link ConsumerApi}.
   */
  public static ConsumerApi zzd() {
    return zze;
  }

  /**
   * Initializes the ConsumerService with parameters needed to access Fleet Engine.
   *
   * @param appContext the application context of your application
   * @param providerId the provider ID
   * @param authTokenFactory auth token to the backend service
   * @return a Task to resolve the ConsumerApi instance once it is initialized
   */
  public static Task<ConsumerApi> initialize(
      Context appContext,
      String providerId,
      AuthTokenFactory authTokenFactory) {
    try {
      return initialize(appContext,
          authTokenFactory,
          ConsumerApiOptions.builder().setProviderId(providerId).build());
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  /**
   * Creates an ConsumerApi with options.
   *
   * <p>This can be used to create ConsumerApi with options other than default values.
   */
  public static Task<ConsumerApi> initialize(
      Context appContext,
      AuthTokenFactory authTokenFactory,
      ConsumerApiOptions consumerApiOptions) {
    // Null arguments fail before zzl runs, so no pending task is created for a call that cannot
    // proceed.
    Objects.requireNonNull(appContext);
    Objects.requireNonNull(authTokenFactory);
    Objects.requireNonNull(consumerApiOptions);
    try {
      zzl();
      String providerId = consumerApiOptions.getProviderId();
      String fleetEngineAddress = consumerApiOptions.getFleetEngineAddress();
      String sessionId = zzc;
      // The component is built from provider id, address, session id and context before any
      // manager is stored on the instance.
      zzbh builder = zzbl.zza();
      builder.zza(providerId);
      builder.zzb(fleetEngineAddress);
      builder.zzd(sessionId);
      builder.zzc(appContext);
      zzbi component = zzbg.zza(builder.zze()).zzd();
      zzk internalComponents =
          component.zzb();
      internalComponents.zzb(authTokenFactory);
      // These fields must be set before the service connects, since onServiceConnected hands them
      // to the service.
      zze.zzj = component.zza();
      zze.zzk = internalComponents;
      zze.zzl = component.zzc();

      // Posted to the main looper, so binding happens after initialize returns; the returned task
      // is still pending at that point.
      new Handler(Looper.getMainLooper())
          .post(new zze(appContext, authTokenFactory, consumerApiOptions));
      zzfm.zza(zzfn.CONSUMER,
          getConsumerSDKVersion(),
          null);

      zzn = new zzgj(
          appContext.getApplicationContext(),
          zzgn.CONSUMER,
          getConsumerSDKVersion(),
          zzi.zza());
      zzn.zza();
      zzez.zza(appContext.getApplicationContext(), getConsumerSDKVersion(), Build.FINGERPRINT,
          zzn);
      // Returns the same task as getInstance, completed later by the service connection or failed
      // by binding or provider errors.
      return zza();
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  /**
   * Binds the consumer service while the initialization is still pending. If binding fails, the
   * pending initialization task fails.
   *
   * @param context The context to use for binding the service.
   * @param authTokenFactory Callback for getting a JWT auth token.
   * @return null if there is no pending initialization, the initialization task otherwise.
   */
  public static Task<ConsumerApi> zzb(
      Context context,
      AuthTokenFactory authTokenFactory,
      ConsumerApiOptions consumerApiOptions) {
    Task<ConsumerApi> initializationTask = zza();
    if (initializationTask == null) {
      return null;
    }
    Context applicationContext = context.getApplicationContext();
    // Skips rebinding once the task has a result or an exception.
    if (!initializationTask.isComplete()) {
      Intent service = new Intent(applicationContext, ConsumerService.class);
      if (!applicationContext.bindService(
          service, zze.zzm, Context.BIND_AUTO_CREATE)) {
        // A failed bind still registers the connection, so it is unbound before the pending task
        // is failed.
        applicationContext.unbindService(zze.zzm);
        synchronized (zzd) {
          if (zze.zzf != null) {
            zze.zzf.setException(
                new AndroidRuntimeException("Could not get Consumer API."));
          }
        }
      }
      // Stored even when binding failed; getMissingPermissions reads this context.
      zze.zzh = authTokenFactory;
      zze.zzi_2 = applicationContext;
    }
    return zza();
  }

  private static void zzl() {
    synchronized (zzd) {
      // Creates the instance at most once, and a fresh task source whenever the previous one was
      // dropped.
      if (zze == null || zze.zzf == null) {
        if (zze == null) {
          zze = new ConsumerApi();
        }
        if (zze.zzf == null) {
          zze.zzf = new TaskCompletionSource<>();
        }
      }
    }
  }

  /** Enables or disables abnormal termination reporting.
   *
   * @param enabled whether to enable abnormal termination reporting
   */
  public static void setAbnormalTerminationReportingEnabled(boolean enabled) {
    try {
      zzgj.zzc(enabled);
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  /**
   * Drops the pending initialization and unbinds the service connection if a service is bound, then
   * releases the abnormal termination reporter.
   */
  public void cleanUp() {
    try {
      // Only unbinds while a service reference is held; the task source is cleared first so a
      // later initialize starts a new task.
      if (zzg != null) {
        synchronized (zzd) {
          zzf = null;
        }
        Objects.requireNonNull(zzi_2).unbindService(zzm);
      }
      if (zzn != null) {
        zzn.zzb();
      }
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  /** Returns the permissions that need to be granted before using the SDK. */
  public List<String> getMissingPermissions() {
    try {
      ArrayList<String> missingPermissions = new ArrayList<>();
      // Before initialization no context exists, so an empty list is returned rather than
      // reporting every permission.
      if (zzi_2 == null) {
        return missingPermissions;
      }
      for (String permission : zzb) {
        if (ContextCompat.checkSelfPermission(zzi_2, permission)
            != PackageManager.PERMISSION_GRANTED) {
          missingPermissions.add(permission);
        }
      }
      return missingPermissions;
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  /**
   * Gets the {@link TripModelManager}
   * to use.
   */
  public TripModelManager getTripModelManager() {
    try {
      return zzj;
    } catch (Error | RuntimeException e) {
      zzez.zzb(e);
      throw e;
    }
  }

  public final TaskCompletionSource<ConsumerApi> zze() {
    return zzf;
  }

  /**
   * The argument is ignored; this always clears the task source.
   */
  public final void zzf(TaskCompletionSource<ConsumerApi> nullTaskSource) {
    zzf = null;
  }

  public final ConsumerService zzg() {
    return zzg;
  }

  public final void zzh(ConsumerService serviceReference) {
    zzg = serviceReference;
  }

  public final TripModelManager zzi() {
    return zzj;
  }

  public final zzk zzj() {
    return zzk;
  }

  public final ExecutorService zzk() {
    return zzl;
  }
}
