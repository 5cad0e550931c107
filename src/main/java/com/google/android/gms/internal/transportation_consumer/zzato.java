/*
 * It has a single abstract method, so a lambda taking a long can implement it.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Counts events. */
interface zzato {
    void zza(long mark);
}
