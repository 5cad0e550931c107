package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** Base type of a trip followed by the consumer. */
public abstract class Trip {
}
