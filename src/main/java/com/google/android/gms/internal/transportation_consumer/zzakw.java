/*
 * Immutable answer wrapping an optional status; the no-result answer is one shared instance with a
 * null status.
 */
package com.google.android.gms.internal.transportation_consumer;

/** What a picker answers for one call: fail it with a status, or no result yet. */
public final class zzakw {
    /**
     * Returned by zzd(); its toString shows status=null.
     */
    private static final zzakw zza = new zzakw(null);
    private final zzamy zzb;

    private zzakw(zzamy status) {
        this.zzb = status;
    }

    public static zzakw zzb(zzamy status) {
        return new zzakw(status);
    }

    public static zzakw zzd() {
        return zza;
    }

    @Override
    public final String toString() {
        return "PickResult{status=" + zzb + "}";
    }
}
