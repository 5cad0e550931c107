/*
 * Keeps a single shared instance in the static field zza.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Checks the numbers of an enum field of zzuy. */
final class zztt {
    static final zztt zza = new zztt();
}
