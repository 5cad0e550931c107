/*
 * Extends the consumer SDK's TripInfo with internal version stamps, a route, a vehicle location
 * and traffic data, exposed as abstract getters that zzao implements. zzs makes a snapshot that
 * holds only a vehicle location, and zzn returns a builder. The final methods derive the public
 * TripInfo values from the internal ones.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Route;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import java.util.List;

/** Trip snapshot with the internal route, version and vehicle data. */
public abstract class zzba extends TripInfo {
    public abstract zzabk zza();

    public abstract zzabk zzb();

    public abstract zzdi zzc();

    public abstract zzqz zzd();

    public abstract zzabk zze();

    public abstract TripWaypoint zzf();

    public abstract TrafficData zzg();

    public abstract zzabk zzh();

    public abstract zzabk zzi();

    public abstract zzja zzj_3();

    public abstract zzabk zzk();

    public abstract zzdk zzl();

    public abstract zzal zzm();

    public abstract zzaz zzn();

    /** A snapshot of the trip [tripName] that holds only where its vehicle is. */
    public static zzba zzs(String tripName, LatLng vehicleLocation) {
        // Only the name and the zzdk wrapping the location carry data. The int arguments are 0 and
        // the rest are null, so code that reads such a snapshot must tolerate empty fields.
        return new zzao(tripName, 0, 0, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, new zzdk(vehicleLocation), null);
    }

    /** The remaining waypoints, empty when there are none. */
    public final zzja zzo() {
        List<TripWaypoint> waypoints = getRemainingWaypoints();
        return waypoints == null ? zzja.zzi() : zzja.zzm(waypoints);
    }

    /** The trip id part of the trip name. */
    public final String zzr() {
        // Parses the full trip name on every call; nothing is cached.
        return TripName.create(getTripName()).getTripId();
    }

    /** The current route segment as a route, or null before the vehicle has one. */
    @Override
    public final Route getTripRemainingRoute() {
        zzdi segment = zzc();
        // Builds a new Route from the segment's points on every call.
        return segment == null ? null : Route.builder().setWaypoints(segment.zza()).build();
    }

    @Override
    public final TrafficData getTripActiveRouteTraffic() {
        return zzg();
    }
}
