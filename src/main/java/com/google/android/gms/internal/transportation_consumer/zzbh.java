/*
 * Mutable builder whose setters may run in any order, the last value winning; zze() fails unless
 * all four settings were set.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;

/** Builder of zzbl; every setting is required. */
public final class zzbh {
    private String zza;
    private String zzb;
    private String zzc;
    private Context zzd;

    public final zzbh zza(String providerId) {
        this.zza = providerId;
        return this;
    }

    public final zzbh zzb(String fleetEngineAddress) {
        this.zzb = fleetEngineAddress;
        return this;
    }

    public final zzbh zzc(Context context) {
        this.zzd = context;
        return this;
    }

    /**
     * Fills the sessionId field zzc, while zzc(Context) fills zzd.
     */
    public final zzbh zzd(String sessionId) {
        this.zzc = sessionId;
        return this;
    }

    public final zzbl zze() {
        if (zza == null || zzb == null || zzc == null || zzd == null) {
            // Names every missing setting: with only providerId set, the message is "Missing
            // required properties: fleetEngineAddress sessionId context".
            throw new IllegalStateException("Missing required properties:" + (zza == null ? " providerId" : "")
                    + (zzb == null ? " fleetEngineAddress" : "") + (zzc == null ? " sessionId" : "") + (zzd == null ? " context" : ""));
        }
        // Keeps the application context rather than the context that was passed in.
        return new zzbl(zza, zzb, zzc, zzd.getApplicationContext());
    }
}
