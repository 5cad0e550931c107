/*
 * Immutable settings whose package-private constructor is reached through the builder from zza(),
 * which checks every field and stores the application context.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

/** Settings of one SDK initialization: provider, Fleet Engine address, session id, context. */
public final class zzbl {
    /**
     * Fields are package-private so zzbi reads them directly.
     */
    final String zza;
    final String zzb;
    final String zzc;
    final Context zzd;

    zzbl(String providerId, String fleetEngineAddress, String sessionId, Context context) {
        this.zza = providerId;
        this.zzb = fleetEngineAddress;
        this.zzc = sessionId;
        this.zzd = context;
    }

    public static zzbh zza() {
        return new zzbh();
    }
}
