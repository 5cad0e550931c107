/*
 * Immutable millisecond count with value equality; the value is not range-checked, and hashCode
 * folds its 64 bits as Long.hashCode does.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Duration to the next waypoint, in milliseconds. */
public final class zzal {
    private final long zza;

    public zzal(long millis) {
        this.zza = millis;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof zzal && ((zzal) obj).zza == zza;
    }

    @Override
    public final int hashCode() {
        return (int) (zza ^ (zza >>> 32));
    }

    @Override
    public final String toString() {
        // For example, 1500 prints as "1500ms".
        return zza + "ms";
    }
}
