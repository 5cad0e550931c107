/*
 * zzel publishes ACTIVE_ROUTE polylines from the latest traffic data.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Polyline kinds drawn for a trip. */
public enum zzec {
    ACTIVE_ROUTE,
    REMAINING_ROUTE
}
