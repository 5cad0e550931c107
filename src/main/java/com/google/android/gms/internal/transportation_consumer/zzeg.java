/*
 * Abstract styled-marker record with a kind, zzea metadata and optional MarkerOptions. It also
 * holds the MarkerOptions helpers that zzdy uses. zzg() copies options through a Parcel and zzh()
 * compares twelve of their properties; equals and hashCode rely on that comparison, so distinct
 * option objects with the same settings are equal. zzf() returns an empty zzdt. The static zza is
 * a zzit built from pairs that give TRIP_VEHICLE 1, TRIP_PICKUP_POINT 2, TRIP_DROPOFF_POINT 3 and
 * TRIP_INTERMEDIATE_DESTINATION 4.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Parcel;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

public abstract class zzeg {
    public static final zzit zza;

    public abstract zzef zza();

    public abstract zzea zzb();

    public abstract MarkerOptions zzc();

    public abstract zzee zzd();

    public static zzee zzf() {
        return new zzdt();
    }

    // Deep-copies the options through a Parcel, then sets the icon from the original.
    public static MarkerOptions zzg(MarkerOptions markerOptions) {
        // Unlike zzed.zzi, this method has no explicit null check; the callers shown here only
        // pass non-null options.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(markerOptions, 0);
        parcel.setDataPosition(0);
        // The read must use the same Parcel position and class loader as the write, so the Parcel
        // is rewound first and MarkerOptions' own loader is used.
        MarkerOptions copy = (MarkerOptions) parcel.readParcelable(MarkerOptions.class.getClassLoader());
        parcel.recycle();
        // The copy's icon is set to the source's icon, so the copy carries the same
        // BitmapDescriptor object as the source.
        copy.icon(markerOptions.getIcon());
        return copy;
    }

    public static boolean zzh(MarkerOptions markerOptions, MarkerOptions other) {
        boolean same = false;
        if (markerOptions == null || other == null) {
            // Null matches only null.
            return markerOptions == other;
        }
        // Position is not among the twelve properties, so options that differ only in position
        // still compare equal.
        if (Objects.equals(markerOptions.getTitle(), other.getTitle())
            && Objects.equals(markerOptions.getSnippet(), other.getSnippet())
            && Objects.equals(markerOptions.getIcon(), other.getIcon())
            && markerOptions.getAnchorU() == other.getAnchorU()
            && markerOptions.getAnchorV() == other.getAnchorV()
            && markerOptions.isDraggable() == other.isDraggable()
            && markerOptions.isVisible() == other.isVisible()
            && markerOptions.isFlat() == other.isFlat()
            && markerOptions.getInfoWindowAnchorU() == other.getInfoWindowAnchorU()
            && markerOptions.getInfoWindowAnchorV() == other.getInfoWindowAnchorV()
            && markerOptions.getAlpha() == other.getAlpha()
            && markerOptions.getZIndex() == other.getZIndex()) {
            same = true;
        }
        return same;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof zzeg)) {
            return false;
        }
        zzeg other = (zzeg) obj;
        // The kind and metadata use Objects.equals, and the options go through zzh.
        return Objects.equals(zza(), other.zza()) && Objects.equals(zzb(), other.zzb()) && zzh(zzc(), other.zzc());
    }

    @Override
    public final int hashCode() {
        MarkerOptions markerStyleOptions = zzc();
        if (markerStyleOptions == null) {
            // Without options, only the kind and metadata are hashed.
            return Objects.hash(zza(), zzb());
        }
        // Hashes exactly the properties that zzh compares, so equal records get equal hashes.
        return Objects.hash(zza(), zzb(), markerStyleOptions.getTitle(), markerStyleOptions.getSnippet(), markerStyleOptions.getIcon(), markerStyleOptions.getAnchorU(), markerStyleOptions.getAnchorV(), markerStyleOptions.isDraggable(), markerStyleOptions.isVisible(), markerStyleOptions.isFlat(), markerStyleOptions.getInfoWindowAnchorU(), markerStyleOptions.getInfoWindowAnchorV(), markerStyleOptions.getAlpha(), markerStyleOptions.getZIndex());
    }

    public final MarkerOptions zze() {
        MarkerOptions markerStyleOptions = zzc();
        // Returns a Parcel copy from zzg, never the stored options.
        return markerStyleOptions == null ? null : zzg(markerStyleOptions);
    }

    static {
        // The pairs go in the order 2, 3, 4, 1; zzb() then gives the zzit that zza keeps.
        zzis builder = new zzis();
        builder.zza(2, zzef.TRIP_PICKUP_POINT);
        builder.zza(3, zzef.TRIP_DROPOFF_POINT);
        builder.zza(4, zzef.TRIP_INTERMEDIATE_DESTINATION);
        builder.zza(1, zzef.TRIP_VEHICLE);
        zza = builder.zzb();
    }
}
