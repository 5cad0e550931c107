/*
 * One map event, as a lambda, replayed to each stored listener.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/** A map event that can be replayed to a listener. */
interface zzbv {
  void zza(Object listener);
}
