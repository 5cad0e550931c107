package com.google.android.gms.internal.transportation_consumer;

/** Intercepts the SDK's remote calls to Fleet Engine. */
public interface zzaip {
}
