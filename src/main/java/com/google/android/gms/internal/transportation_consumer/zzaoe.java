/*
 * A zzald that accepts every zzakz in zza and does nothing in zzc or zzb; the byte array
 * constructor argument is ignored.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzaoe extends zzald {
    private zzaoe() {
    }

    @Override
    public final boolean zza(zzakz req) {
        return true;
    }

    public zzaoe(byte[] unused) {
    }

    @Override
    public final void zzc() {
    }

    @Override
    public final void zzb(zzamy msg) {
    }
}
