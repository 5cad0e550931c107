package com.google.android.gms.internal.transportation_consumer;

/** Parser of one protobuf message type. */
public interface zzaap {
}
