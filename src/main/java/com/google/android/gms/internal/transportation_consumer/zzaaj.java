package com.google.android.gms.internal.transportation_consumer;

/** A protobuf message or its builder. */
public interface zzaaj {
}
