/*
 * Immutable styled-marker record that zzdt.zzd() builds. It exposes the kind, the zzea metadata
 * and the MarkerOptions through the zzeg accessors. equals and hashCode come from zzeg, and zzd()
 * reopens the record as a zzdt seeded with its values.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class zzdu extends zzeg {
    private final zzef zzb;
    private final zzea zzc;
    private final MarkerOptions zzd;

    public zzdu(zzef markerKind, zzea markerMetadata, MarkerOptions markerStyleOptions, byte[] ignored) {
        this.zzb = markerKind;
        this.zzc = markerMetadata;
        this.zzd = markerStyleOptions;
    }

    @Override
    public final String toString() {
        MarkerOptions markerStyleOptions = this.zzd;
        zzea markerMetadata = this.zzc;
        // String.valueOf lets a null kind, metadata or options print as "null" instead of
        // throwing.
        String kindText = String.valueOf(this.zzb);
        String metadataText = String.valueOf(markerMetadata);
        String optionsText = String.valueOf(markerStyleOptions);
        // The capacity is exact: 49 is the opening text plus ", markerMetadata=", 21 is ",
        // markerStyleOptions=" and 1 is the closing brace.
        StringBuilder sb = new StringBuilder(kindText.length() + 49 + metadataText.length() + 21 + optionsText.length() + 1);
        sb.append("StyledMarkerMetadata{markerKind=");
        sb.append(kindText);
        sb.append(", markerMetadata=");
        sb.append(metadataText);
        sb.append(", markerStyleOptions=");
        sb.append(optionsText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final zzef zza() {
        return this.zzb;
    }

    @Override
    public final zzea zzb() {
        return this.zzc;
    }

    @Override
    public final MarkerOptions zzc() {
        return this.zzd;
    }

    @Override
    public final zzee zzd() {
        return new zzdt(this, null);
    }
}
