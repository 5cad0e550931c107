/*
 * A zzalb whose zza ignores its input and always returns zzakw.zzd(), and whose toString prints
 * this class through zzhq.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzaoc extends zzalb {
    @Override
    public final String toString() {
        return zzhq.zzc(zzaoc.class).toString();
    }

    @Override
    public final zzakw zza(zzakx in) {
        return zzakw.zzd();
    }

    private zzaoc() {
    }

    public zzaoc(byte[] unused) {
    }
}
