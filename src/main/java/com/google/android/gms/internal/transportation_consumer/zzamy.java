/*
 * Immutable pair of code and description; only the code has a getter, zzg().
 */
package com.google.android.gms.internal.transportation_consumer;

/** Status of a remote call: a code and an optional description. */
public final class zzamy {
    private final zzamv zza;
    private final String zzb;

    public zzamy(zzamv code, String description) {
        this.zza = code;
        this.zzb = description;
    }

    public final zzamv zzg() {
        return zza;
    }

    @Override
    public final String toString() {
        // A null description prints as description=null; zzana uses this text as its exception
        // message.
        return "Status{code=" + zza + ", description=" + zzb + "}";
    }
}
