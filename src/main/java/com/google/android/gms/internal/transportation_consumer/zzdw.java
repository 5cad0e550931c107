/*
 * Abstract camera settings: a zzja of points, a per-scale padding from zzb() and further
 * accessors. zzf() returns a new zzdl after calling zzb(0) and zzc(1000) on it. zzg() fits the
 * bounds of the points into a viewport of the given pixel size. It shrinks the padding until more
 * than 100 px of content remains in each dimension, and otherwise uses no padding.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

public abstract class zzdw {
    public static zzdv zzf() {
        zzdl builder = new zzdl();
        builder.zzb(0);
        builder.zzc(1000);
        return builder;
    }

    // True when both dimensions keep more than 100 px after padding on both sides.
    private static boolean zzh(int width, int height, int padding) {
        // The padding applies to both edges, so it is doubled. For example, a width of 400 with
        // padding 160 leaves 80, which fails.
        int totalPadding = padding + padding;
        return width - totalPadding > 100 && height - totalPadding > 100;
    }

    public abstract zzja zza();

    public abstract int zzb();

    public abstract LatLng zzc();

    public abstract Integer zzd();

    public abstract int zze();

    public final CameraUpdate zzg(int scale, int width, int height) {
        List latLngs = zza();
        // Returns null for a null or empty list or for a non-positive size. Null entries are
        // skipped, so at least one non-null point is needed for LatLngBounds.Builder.build() to
        // succeed.
        if (latLngs != null && !latLngs.isEmpty() && width > 0 && height > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            int size = latLngs.size();
            int padding = 0;
            for (int index = 0; index < size; index++) {
                LatLng latLng = (LatLng) latLngs.get(index);
                if (latLng != null) {
                    builder.include(latLng);
                }
            }
            // Try the full padding, then half, then a quarter; fall back to none.
            int requestedPadding = zzb() * scale;
            // Example: zzb() is 40, the scale is 3 and the view is 300x500. The full 120 leaves 60
            // px of width and fails; 60 leaves 180 and 380, so the padding becomes 60.
            if (!zzh(width, height, requestedPadding)) {
                int halfPadding = requestedPadding / 2;
                if (zzh(width, height, halfPadding)) {
                    padding = halfPadding;
                } else {
                    // The quarter comes from the full value by integer division; for example, 130
                    // becomes 32.
                    requestedPadding /= 4;
                    if (zzh(width, height, requestedPadding)) {
                        padding = requestedPadding;
                    }
                }
            } else {
                padding = requestedPadding;
            }
            // The padding stays 0 when even the quarter leaves too little room.
            return CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, padding);
        }
        return null;
    }
}
