package com.google.android.libraries.mapsplatform.transportation.consumer.view;

/** Styling of the trip markers and polylines on a consumer map. */
public abstract class ConsumerMapStyle {
}
