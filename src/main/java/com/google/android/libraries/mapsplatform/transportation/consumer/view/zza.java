/*
 * Immutable record of one marker tap: the controller that saw it, the marker type and the marker
 * data, handed to OnConsumerMarkerClickCallback.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.internal.transportation_consumer.zzeg;

/** A tapped trip marker: its controller, marker type and marker data. */
public final class zza {
  private final zzb zza;
  private final int zzb;
  private final zzeg zzc;

  zza(zzb controller, int markerType, zzeg markerMetadata) {
    this.zza = controller;
    this.zzb = markerType;
    this.zzc = markerMetadata;
  }
}
