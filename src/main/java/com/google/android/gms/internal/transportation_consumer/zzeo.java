/*
 * Abstract value type whose subclasses supply a zzdg, a zzdi, a double and an int.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Projection of a location onto a route. */
public abstract class zzeo {
    public abstract zzdg zza();

    public abstract zzdi zzb();

    public abstract double zzc();

    public abstract int zzd();
}
