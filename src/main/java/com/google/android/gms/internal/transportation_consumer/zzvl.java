/*
 * Base class that holds a single mutable static reference of its own type.
 */
package com.google.android.gms.internal.transportation_consumer;

public class zzvl {
    public static zzvl zza;
}
