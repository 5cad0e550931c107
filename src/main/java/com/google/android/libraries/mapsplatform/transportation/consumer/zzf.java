/*
 * Wraps a ConsumerService in a Binder so that code in this package can read it from the field.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.os.Binder;

/** Binder handing the bound ConsumerService to ConsumerApi. */
final class zzf extends Binder {
  final ConsumerService zza;

  zzf(ConsumerService service) {
    this.zza = service;
  }
}
