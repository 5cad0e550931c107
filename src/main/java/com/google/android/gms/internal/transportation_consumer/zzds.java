/*
 * Immutable polyline record that zzdr.zzf() returns. It exposes the kind, the latLngs, the
 * speed-reading intervals, the traffic style and the style options through the zzed accessors.
 * Equality, hashing and the copy of the options come from zzed. zzf() opens a zzdr seeded with
 * these values so an edited record can be built.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

final class zzds extends zzed {
    private final zzec zzb;
    private final zzja zzc;
    private final zzja zzd;
    private final TrafficStyle zze;
    private final PolylineOptions zzf;

    /**
     * This constructor does no checks. When the record comes from zzdr.zzf(), the kind and both
     * lists are already non-null, while the traffic style and the options may be null.
     */
    public zzds(zzec polylineKind, zzja latLngs, zzja speedReadingIntervals, TrafficStyle trafficStyle, PolylineOptions polylineStyleOptions, byte[] ignored) {
        this.zzb = polylineKind;
        this.zzc = latLngs;
        this.zzd = speedReadingIntervals;
        this.zze = trafficStyle;
        this.zzf = polylineStyleOptions;
    }

    @Override
    public final String toString() {
        PolylineOptions polylineStyleOptions = this.zzf;
        TrafficStyle trafficStyle = this.zze;
        zzja speedReadingIntervals = this.zzd;
        zzja latLngs = this.zzc;
        // Every field goes through String.valueOf, so any null field prints as "null".
        String kindText = String.valueOf(this.zzb);
        String latLngsText = String.valueOf(latLngs);
        String intervalsText = String.valueOf(speedReadingIntervals);
        String trafficText = String.valueOf(trafficStyle);
        String optionsText = String.valueOf(polylineStyleOptions);
        // The constants match the literal text: 40 for the opening through ", latLngs=", then 24,
        // 15 and 23 for the later labels and 1 for the brace. So the estimate equals the final
        // length.
        StringBuilder sb = new StringBuilder(kindText.length() + 40 + latLngsText.length() + 24 + intervalsText.length() + 15 + trafficText.length() + 23 + optionsText.length() + 1);
        sb.append("PolylineMetadata{polylineKind=");
        sb.append(kindText);
        sb.append(", latLngs=");
        sb.append(latLngsText);
        sb.append(", speedReadingIntervals=");
        sb.append(intervalsText);
        sb.append(", trafficStyle=");
        sb.append(trafficText);
        sb.append(", polylineStyleOptions=");
        sb.append(optionsText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final zzec zza() {
        return this.zzb;
    }

    @Override
    public final zzja zzb() {
        return this.zzc;
    }

    @Override
    public final zzja zzc() {
        return this.zzd;
    }

    @Override
    public final TrafficStyle zzd() {
        return this.zze;
    }

    @Override
    public final PolylineOptions zze() {
        return this.zzf;
    }

    @Override
    public final zzeb zzf() {
        // The null fills zzdr's unused byte[] parameter.
        return new zzdr(this, null);
    }
}
