/*
 * Abstract type whose subclasses supply a Throwable through zzd.
 */
package com.google.android.gms.internal.transportation_consumer;

public abstract class zzvj {
    public abstract Throwable zzd();
}
