/*
 * Mutable builder for styled-marker records. It holds a marker kind, a zzea and MarkerOptions, and
 * zzd() turns them into an immutable zzdu. It may start empty or be seeded from an existing zzeg,
 * and each setter returns this.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class zzdt extends zzee {
    private zzef zza;
    private zzea zzb;
    private MarkerOptions zzc;

    public zzdt(zzeg source, byte[] ignored) {
        this.zza = source.zza();
        this.zzb = source.zzb();
        this.zzc = source.zzc();
    }

    @Override
    public final zzee zza(zzef markerKind) {
        // Only the kind rejects null; the metadata and options setters accept it.
        if (markerKind == null) {
            throw new NullPointerException("Null markerKind");
        }
        this.zza = markerKind;
        return this;
    }

    @Override
    public final zzee zzb(zzea markerMetadata) {
        this.zzb = markerMetadata;
        return this;
    }

    @Override
    public final zzee zzc(MarkerOptions markerStyleOptions) {
        this.zzc = markerStyleOptions;
        return this;
    }

    @Override
    public final zzeg zzd() {
        // The kind is the only required property.
        if (this.zza == null) {
            throw new IllegalStateException("Missing required properties: markerKind");
        }
        return new zzdu(this.zza, this.zzb, this.zzc, null);
    }

    public zzdt() {}
}
