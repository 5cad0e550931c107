/*
 * Subclasses take resolved addresses in zza(), which reports a boolean, and errors in zzb().
 */
package com.google.android.gms.internal.transportation_consumer;

/** Balances a channel's calls over its resolved addresses. */
public abstract class zzald {
    public abstract boolean zza(zzakz resolvedAddresses);

    public abstract void zzb(zzamy error);

    public abstract void zzc();
}
