package com.google.android.gms.internal.transportation_consumer;

/** Converts the stored numbers of a repeated enum field to the enum values. */
public interface zzzj {
}
