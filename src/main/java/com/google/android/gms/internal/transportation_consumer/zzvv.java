package com.google.android.gms.internal.transportation_consumer;

/** A value produced by a zzvu source. */
public interface zzvv {
}
