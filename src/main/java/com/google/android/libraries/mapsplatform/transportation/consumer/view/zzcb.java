/*
 * Map style that keeps the zzeq and zzcg given at construction and a zzfd set afterwards through
 * zza; the zzfd field stays null until then.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.internal.transportation_consumer.zzeq;
import com.google.android.gms.internal.transportation_consumer.zzfd;

/** Map style of one consumer map: its session store, default styles and usage recorder. */
final class zzcb extends ConsumerMapStyle {
  private final zzeq zza;
  private final zzcg zzb;
  private zzfd zzc;

  zzcb(zzeq sessionStore, zzcg defaults) {
    this.zza = sessionStore;
    this.zzb = defaults;
  }

  final void zza(zzfd analytics) {
    this.zzc = analytics;
  }
}
