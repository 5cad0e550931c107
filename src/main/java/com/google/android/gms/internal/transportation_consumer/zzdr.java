/*
 * Mutable builder for polyline records. It gathers a kind, two zzja lists, a TrafficStyle and
 * PolylineOptions, and zzf() checks them and returns an immutable zzds. It can start empty or be
 * seeded from any zzed through its accessors, and each setter returns this for chaining. Kind,
 * latLngs and speedReadingIntervals are required; trafficStyle and the options may stay null.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.List;

final class zzdr extends zzeb {
    private zzec zza;
    private zzja zzb;
    private zzja zzc;
    private TrafficStyle zzd;
    private PolylineOptions zze;

    public zzdr(zzed source, byte[] ignored) {
        this.zza = source.zza();
        this.zzb = source.zzb();
        this.zzc = source.zzc();
        this.zzd = source.zzd();
        this.zze = source.zze();
    }

    @Override
    public final zzeb zza(zzec polylineKind) {
        // A null kind fails at once rather than later in zzf().
        if (polylineKind == null) {
            throw new NullPointerException("Null polylineKind");
        }
        this.zza = polylineKind;
        return this;
    }

    @Override
    public final zzeb zzb(List list) {
        // The field holds what zzja.zzm returns for the list, not the list argument itself.
        this.zzb = zzja.zzm(list);
        return this;
    }

    @Override
    public final zzeb zzc(List list) {
        this.zzc = zzja.zzm(list);
        return this;
    }

    @Override
    public final zzeb zzd(TrafficStyle trafficStyle) {
        this.zzd = trafficStyle;
        return this;
    }

    @Override
    public final zzeb zze(PolylineOptions polylineStyleOptions) {
        this.zze = polylineStyleOptions;
        return this;
    }

    @Override
    public final zzed zzf() {
        // All three required fields are checked together, so the message names every missing one.
        // For example, with both the kind and latLngs unset it reads "Missing required properties:
        // polylineKind latLngs".
        if (this.zza == null || this.zzb == null || this.zzc == null) {
            StringBuilder sb = new StringBuilder();
            if (this.zza == null) {
                sb.append(" polylineKind");
            }
            if (this.zzb == null) {
                sb.append(" latLngs");
            }
            if (this.zzc == null) {
                sb.append(" speedReadingIntervals");
            }
            throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
        }
        // The trailing null fills the byte[] parameter, which zzds never reads.
        return new zzds(this.zza, this.zzb, this.zzc, this.zzd, this.zze, null);
    }

    public zzdr() {}
}
