/*
 * Pairs the traffic flag with a colour map looked up by speed type.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Map;

/** Resolved traffic styling of a polyline: whether traffic is shown and a colour per speed type. */
public final class zzde {
    private final boolean zza;
    private final Map<Integer, Integer> zzb;

    public zzde(boolean trafficVisible, Map<Integer, Integer> colors) {
        this.zza = trafficVisible;
        this.zzb = colors;
    }

    public final boolean zza() {
        return zza;
    }

    public final Integer zzb(int speedType) {
        // Returns null when the map has no colour for that speed type.
        return zzb.get(speedType);
    }
}
