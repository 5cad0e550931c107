/*
 * Subclasses map each call's arguments to one zzakw answer through zza().
 */
package com.google.android.gms.internal.transportation_consumer;

/** Picks the connection for each call. */
public abstract class zzalb {
    public abstract zzakw zza(zzakx args);
}
