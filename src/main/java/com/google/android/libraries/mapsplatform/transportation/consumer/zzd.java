/*
 * Security provider install listener that carries the context, auth token factory and options it
 * was built with. On success it passes them to ConsumerApi.zzb, which binds ConsumerService while
 * initialization is still pending. On failure it fails the pending initialization task with a
 * message that includes the error code.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

/** Helper class to handle provider install callback. */
final class zzd implements ProviderInstaller.ProviderInstallListener {

  final Context zza;
  final AuthTokenFactory zzb;
  final ConsumerApiOptions zzc;

  public zzd(
      Context context,
      AuthTokenFactory authTokenFactory,
      ConsumerApiOptions options) {
    this.zza = context;
    this.zzb = authTokenFactory;
    this.zzc = options;
  }

  @Override
  public final void onProviderInstalled() {
    // The returned task is ignored here; zzb does nothing when no initialization is pending.
    ConsumerApi.zzb(zza, zzb, zzc);
  }

  @Override
  public final void onProviderInstallFailed(int errorCode, Intent intent) {
    // The source is checked for null under the shared lock because cleanUp and a service
    // disconnect can clear it.
    synchronized (ConsumerApi.zzc()) {
      if (ConsumerApi.zzd().zze() != null) {
        ConsumerApi.zzd()
            .zze()
            .setException(
                new Exception(
                    "Security provider install failed with code " + String.valueOf(errorCode)));
      }
    }
  }
}
