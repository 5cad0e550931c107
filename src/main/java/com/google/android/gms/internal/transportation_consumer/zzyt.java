/*
 * Keeps the default instance it was made with; the parser holds no other state.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Parser that builds messages from the default instance it was made with. */
public final class zzyt implements zzaap {
    private final zzyx zza;

    public zzyt(zzyx defaultInstance) {
        this.zza = defaultInstance;
    }
}
