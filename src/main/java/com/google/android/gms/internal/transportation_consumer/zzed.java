/*
 * Abstract polyline record with a kind, two zzja lists, a TrafficStyle and optional
 * PolylineOptions, plus its value semantics. equals and hashCode compare the options by ten style
 * properties, not by identity. zzh() returns a Parcel-made copy of the options. zzg() returns a
 * zzdr with both lists preset. The static zza is a zzit built from the pairs (1, ACTIVE_ROUTE) and
 * (2, REMAINING_ROUTE).
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Parcel;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.Objects;

import java.lang.reflect.Array;
import java.util.Arrays;

public abstract class zzed {
    /**
     * Assigned once in the static initializer at the end of the class.
     */
    public static final zzit zza;

    public abstract zzec zza();

    public abstract zzja zzb();

    public abstract zzja zzc();

    public abstract TrafficStyle zzd();

    public abstract PolylineOptions zze();

    public abstract zzeb zzf();

    public static zzeb zzg() {
        zzdr impl = new zzdr();
        // Both required lists start from zzja.zzi(). The kind is still unset, so zzf() fails until
        // zza(kind) is called.
        impl.zzb(zzja.zzi());
        impl.zzc(zzja.zzi());
        return impl;
    }

    // Deep-copies the options by writing them to a Parcel and reading them back.
    public static PolylineOptions zzi(PolylineOptions polylineOptions) {
        // getClass() works as a null check: a null argument throws NullPointerException here,
        // before any Parcel is obtained.
        polylineOptions.getClass();
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(polylineOptions, 0);
        // Rewinds the Parcel to the start so the read sees the bytes just written.
        parcel.setDataPosition(0);
        PolylineOptions copy = (PolylineOptions) parcel.readParcelable(PolylineOptions.class.getClassLoader());
        // The Parcel goes back to its pool once the copy has been read, so it must not be touched
        // afterwards.
        parcel.recycle();
        return copy;
    }

    public static boolean zzj(PolylineOptions polylineOptions, PolylineOptions other) {
        boolean same = false;
        // Null matches only null.
        if (polylineOptions == null || other == null) {
            return polylineOptions == other;
        }
        // The points inside the options are not among the ten compared properties; the record's
        // own latLngs are compared separately in equals.
        if (Objects.equals(polylineOptions.getEndCap(), other.getEndCap())
            && Objects.equals(polylineOptions.getPattern(), other.getPattern())
            && Objects.equals(polylineOptions.getStartCap(), other.getStartCap())
            && polylineOptions.getWidth() == other.getWidth()
            && polylineOptions.getZIndex() == other.getZIndex()
            && polylineOptions.isClickable() == other.isClickable()
            && polylineOptions.isGeodesic() == other.isGeodesic()
            && polylineOptions.isVisible() == other.isVisible()
            && polylineOptions.getColor() == other.getColor()
            && polylineOptions.getJointType() == other.getJointType()) {
            same = true;
        }
        return same;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof zzed)) {
            return false;
        }
        zzed other = (zzed) obj;
        // The options comparison runs first. The other four fields use Objects.equals, so nulls
        // match nulls.
        return zzj(zze(), other.zze()) && Objects.equals(zza(), other.zza()) && Objects.equals(zzb(), other.zzb()) && Objects.equals(zzc(), other.zzc()) && Objects.equals(zzd(), other.zzd());
    }

    @Override
    public final int hashCode() {
        // Without options, the hash covers just these four values.
        Object[] values = {zza(), zzb(), zzc(), zzd()};
        PolylineOptions polylineStyleOptions = zze();
        if (polylineStyleOptions != null) {
            Object[] styleValues = new Object[]{polylineStyleOptions.getEndCap(), polylineStyleOptions.getPattern(), polylineStyleOptions.getStartCap(), polylineStyleOptions.getWidth(), polylineStyleOptions.getZIndex(), polylineStyleOptions.isClickable(), polylineStyleOptions.isGeodesic(), polylineStyleOptions.isVisible(), polylineStyleOptions.getColor(), polylineStyleOptions.getJointType()};
            // A 14-slot array holds the four record fields followed by the ten style properties
            // that zzj compares, which keeps hashCode consistent with equals.
            Object[] combined = (Object[]) Array.newInstance(Object.class, 14);
            System.arraycopy(values, 0, combined, 0, 4);
            System.arraycopy(styleValues, 0, combined, 4, 10);
            values = combined;
        }
        return Arrays.hashCode(values);
    }

    public final PolylineOptions zzh() {
        PolylineOptions polylineStyleOptions = zze();
        // Callers get a Parcel copy from zzi, never the stored instance.
        return polylineStyleOptions == null ? null : zzi(polylineStyleOptions);
    }

    static {
        // Registers the two pairs in a zzis; its zzb() gives the zzit kept in zza.
        zzis builder = new zzis();
        builder.zza(1, zzec.ACTIVE_ROUTE);
        builder.zza(2, zzec.REMAINING_ROUTE);
        zza = builder.zzb();
    }
}
