package com.google.android.gms.internal.transportation_consumer;

/** Addresses resolved for a channel. */
public abstract class zzakz {
}
