/*
 * Immutable marker-list record that holds a marker kind, a zzjf of locations and optional
 * MarkerOptions, and returns them through the zzdy accessors. Equality, hashing and option copying
 * all come from zzdy. zze() passes this instance to a new zzdn.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class zzdo extends zzdy {
    private final zzef zza;
    private final zzjf zzb;
    private final MarkerOptions zzc;

    // The rotation argument is not stored; zzb() always reports 0.0.
    public zzdo(zzef markerKind, float rotation, zzjf locations, MarkerOptions markerStyleOptions, byte[] ignored) {
        this.zza = markerKind;
        this.zzb = locations;
        this.zzc = markerStyleOptions;
    }

    @Override
    public final String toString() {
        // toString() is called directly on the kind and the locations, so both must be non-null
        // here. The options go through String.valueOf and may be null.
        String kindText = this.zza.toString();
        MarkerOptions markerStyleOptions = this.zzc;
        String locationsText = this.zzb.toString();
        String optionsText = String.valueOf(markerStyleOptions);
        // The capacity is exact: 41 covers the text through ", rotation=", then 12 for ",
        // locations=", 21 for ", markerStyleOptions=" and 1 for the closing brace.
        StringBuilder sb = new StringBuilder(kindText.length() + 41 + String.valueOf(0.0f).length() + 12 + locationsText.length() + 21 + optionsText.length() + 1);
        sb.append("MarkerListMetadata{markerKind=");
        sb.append(kindText);
        sb.append(", rotation=0.0, locations=");
        sb.append(locationsText);
        sb.append(", markerStyleOptions=");
        sb.append(optionsText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final zzef zza() {
        return this.zza;
    }

    @Override
    public final float zzb() {
        return 0.0f;
    }

    @Override
    public final zzjf zzc() {
        return this.zzb;
    }

    @Override
    public final MarkerOptions zzd() {
        return this.zzc;
    }

    @Override
    public final zzdx zze() {
        return new zzdn(this, null);
    }
}
