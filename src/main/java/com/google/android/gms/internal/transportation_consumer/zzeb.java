/*
 * In zzel, the first list is a traffic path and the second its speed reading intervals. The
 * setters chain, and the final zzg() calls the subclass's zzf().
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;
import java.util.List;

/** Builder of zzed; zzg() builds. */
public abstract class zzeb {
    public abstract zzeb zza(zzec polylineKind);

    public abstract zzeb zzb(List list);

    public abstract zzeb zzc(List list);

    public abstract zzeb zzd(TrafficStyle trafficStyle);

    public abstract zzeb zze(PolylineOptions polylineStyleOptions);

    public abstract zzed zzf();

    public final zzed zzg() {
        return zzf();
    }
}
