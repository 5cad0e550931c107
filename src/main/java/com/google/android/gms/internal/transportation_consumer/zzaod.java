/*
 * A zzalb that answers every input with zzakw.zzb applied to the zzamy given at construction.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzaod extends zzalb {
    private final zzamy zza;

    public zzaod(zzamy value) {
        this.zza = value;
    }

    @Override
    public final zzakw zza(zzakx in) {
        return zzakw.zzb(this.zza);
    }
}
