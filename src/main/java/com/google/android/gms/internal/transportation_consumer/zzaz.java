/*
 * Has a single build method; zzan fills it by copying an existing snapshot.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Builder of a trip snapshot. */
public abstract class zzaz {
    public abstract zzba zza();
}
