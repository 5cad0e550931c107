package com.google.android.gms.internal.transportation_consumer;

/** Arguments of one call asking a picker for a connection. */
public abstract class zzakx {
}
