/*
 * Single-method contract in which zza yields a zzvv or throws, as zzvp, zzvq and zzvr show.
 */
package com.google.android.gms.internal.transportation_consumer;

interface zzvu {
    zzvv zza();
}
