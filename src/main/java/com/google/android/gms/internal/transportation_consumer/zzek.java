/*
 * A lambda can implement it; zzel clamps values above 1 before using them.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Receives animation progress, 0 at the start and 1 (or more on a late frame) at the end. */
interface zzek {
    void zza(double progress);
}
