/*
 * Holds one instance, made when the class loads; zza() always returns it.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Checks the numbers of an enum field of zzuy. */
final class zzaci {
    private static final zzaci zzb = new zzaci();

    static zzaci zza() {
        return zzb;
    }
}
