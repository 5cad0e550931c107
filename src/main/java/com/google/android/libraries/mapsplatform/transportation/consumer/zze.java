/*
 * When run, starts an asynchronous install with the stored context. It passes a zzd built from the
 * same context, token factory and options as that install's callback, so the next step depends on
 * how the install reports back.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

/** Installs the security provider, then binds the consumer service (through zzd). */
final class zze implements Runnable {
  private final Context zza;
  private final AuthTokenFactory zzb;
  private final ConsumerApiOptions zzc;

  public zze(Context context, AuthTokenFactory authTokenFactory, ConsumerApiOptions options) {
    this.zza = context;
    this.zzb = authTokenFactory;
    this.zzc = options;
  }

  @Override
  public final void run() {
    // Play services' installer can't run here: its stand-in (stubs/security) installs the provider.
    security.SecurityProviderInstaller.installIfNeededAsync(zza, new zzd(zza, zzb, zzc));
  }
}
