/*
 * Holds the app-provided AuthTokenFactory once zzb sets it; before that it is null.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

/** Holds the app's auth token factory for the calls to Fleet Engine. */
public final class zzk {
    /**
     * Volatile, so a factory set on one thread is seen by reads on another.
     */
    private volatile AuthTokenFactory zza;

    public final void zzb(AuthTokenFactory authTokenFactory) {
        this.zza = authTokenFactory;
    }
}
