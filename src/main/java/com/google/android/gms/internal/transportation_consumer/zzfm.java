/*
 * Process-wide registry from zzfn kind to version string; a later zza call for the same kind
 * replaces the earlier version.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.EnumMap;

/** Versions of the SDKs loaded in this process. */
public final class zzfm {
    private static final EnumMap<zzfn, String> zza = new EnumMap<>(zzfn.class);

    /**
     * Synchronized because EnumMap itself is not thread-safe.
     */
    public static synchronized void zza(zzfn sdk, String version, Object unused) {
        zza.put(sdk, version);
    }
}
