/*
 * The zzdn and zzee builders each take one of these as the marker kind.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Marker kinds drawn for a trip. */
public enum zzef {
    TRIP_PICKUP_POINT,
    TRIP_DROPOFF_POINT,
    TRIP_INTERMEDIATE_DESTINATION,
    TRIP_VEHICLE
}
