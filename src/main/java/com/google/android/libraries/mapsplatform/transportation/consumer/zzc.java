/*
 * Service connection for ConsumerService. Once the service binds, it passes the service the trip
 * model manager, internal components and executor that initialize stored on ConsumerApi, then
 * completes the pending initialization task with the ConsumerApi. On disconnect it drops the
 * service reference, fails the pending task and clears it, so a later getInstance creates a fresh
 * task source.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.AndroidRuntimeException;

/** Implementation of ServiceConnection to bind to ConsumerApi. */
final class zzc implements ServiceConnection {

  final ConsumerApi zza;

  public zzc(ConsumerApi api) {
    this.zza = api;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    // The binder must be a zzf, or this cast throws ClassCastException.
    zzf binder = (zzf) service;
    ConsumerService consumerService = binder.zza;
    zza.zzh(consumerService);
    zza.zzg().zza(zza.zzi());
    zza.zzg().zzb(zza.zzj());
    zza.zzg().zzc(zza.zzk());
    // The task is completed under the shared lock, so it cannot race with cleanUp or zzb clearing
    // or failing the same source.
    synchronized (ConsumerApi.zzc()) {
      if (zza.zze() != null) {
        zza.zze().setResult(zza);
      }
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    zza.zzh(null);
    synchronized (ConsumerApi.zzc()) {
      if (zza.zze() != null) {
        zza.zze()
            .setException(new AndroidRuntimeException("Service disconnected."));
        zza.zzf(null);
      }
    }
  }
}
