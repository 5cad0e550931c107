/*
 * Tells a token factory which trip the token is asked for.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

/** What a token is asked for: the trip the call is about (null when not about one trip). */
public abstract class AuthTokenContext {
  public abstract String getTripId();
}
