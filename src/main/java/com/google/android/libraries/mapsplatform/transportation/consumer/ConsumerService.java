/*
 * Android bound service that holds the SDK's trip model manager, internal components and
 * background executor once the setters give them. Each bind returns a new zzf wrapping this
 * service. onDestroy releases the manager and then shuts down the executor; either step is skipped
 * if its setter was never called.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.google.android.gms.internal.transportation_consumer.zzk;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;
import java.util.concurrent.ExecutorService;

/** Bound service that keeps the SDK's trip models and executor alive while the app uses them. */
public class ConsumerService extends Service {
  private TripModelManager zza;
  private zzk zzb;
  private ExecutorService zzc;

  @Override
  public IBinder onBind(Intent intent) {
    // A new binder per onBind call, each holding this service.
    return new zzf(this);
  }

  @Override
  public void onDestroy() {
    if (zza != null) {
      // The manager's zza runs before the executor shutdown; shutdown still lets queued tasks
      // finish but rejects new ones.
      zza.zza();
    }
    if (zzc != null) {
      zzc.shutdown();
    }
    super.onDestroy();
  }

  public final void zza(TripModelManager tripModelManager) {
    this.zza = tripModelManager;
  }

  /**
   * Only stored here; nothing in this class reads it.
   */
  public final void zzb(zzk internalComponents) {
    this.zzb = internalComponents;
  }

  public final void zzc(ExecutorService executor) {
    this.zzc = executor;
  }
}
