package com.google.android.gms.internal.transportation_consumer;

/** Protobuf message held in a field of zzuy (no field of it is read here). */
public final class zzux {
}
