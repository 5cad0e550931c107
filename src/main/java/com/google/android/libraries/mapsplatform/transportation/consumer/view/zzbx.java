/*
 * Fans one map-side listener out to many: zzc registers zzb's listener through zza only when
 * adding the first listener, and zze replays an event to all of them in the order they were added.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One kind of map listener shared by several listeners: the first one added registers a map-side
 * listener (zzb) on the map (zza), which hands each event to all of them (zze).
 */
abstract class zzbx {
  private final Set<Object> zza = new LinkedHashSet<>();

  public abstract void zza(Object listener);

  public abstract Object zzb();

  final void zzc(Object listener) {
    if (zza.isEmpty()) {
      zza(zzb());
    }
    zza.add(listener);
  }

  final void zze(zzbv event) {
    // Loops over an array copy, so a listener added during dispatch neither breaks the loop nor
    // receives this event.
    for (Object listener : zza.toArray()) {
      event.zza(listener);
    }
  }
}
