package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/** Size of the map view, in pixels. */
interface zzcf {
  int zza();

  int zzb();
}
