/*
 * Called to supply a token string for a given AuthTokenContext.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

/** Supplies the app's JWTs for the calls to Fleet Engine. */
public interface AuthTokenFactory {
  String getToken(AuthTokenContext context);
}
