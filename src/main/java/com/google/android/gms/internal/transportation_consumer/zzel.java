/*
 * Feeds three LiveData streams from one handler: the animated vehicle marker, the active-route
 * polyline and the camera bounds. zze posts each update to the handler, publishes the route, then
 * starts one interpolating animation from the marker's shown position to the new target. It
 * cancels any earlier animation and queues a refresh 5000 ms later. LiveData.setValue needs the
 * main thread, so the handler must run on the main looper. zzi() must also be called there,
 * because it reads state that the handler thread writes.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Handler;
import android.os.SystemClock;
import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves the vehicle marker smoothly to each new reported location, publishes the active route
 * (traffic path and speed intervals) and the camera bounds (vehicle and route), on its handler.
 */
public final class zzel {
    private static final double zza = 1000.0d;
    private final Handler zzb;
    private final MutableLiveData<zzea> zzc = new MutableLiveData<>();
    private final MutableLiveData<zzed> zzd = new MutableLiveData<>();
    private final MutableLiveData<zzdw> zze = new MutableLiveData<>();
    private final zzej zzf = new zzej(this);
    /**
     * Marker position last shown; it is null until the first animation frame and is the start
     * point of the next animation.
     */
    private LatLng zzg;
    /**
     * Latest target; an update with the same location is ignored.
     */
    private LatLng zzh;
    private TrafficData zzi;
    private Runnable zzm;

    public zzel(Handler handler) {
        this.zzb = handler;
    }

    public final MutableLiveData<zzea> zza() {
        return zzc;
    }

    public final MutableLiveData<zzed> zzb() {
        return zzd;
    }

    public final MutableLiveData<zzdw> zzc() {
        return zze;
    }

    /** Stops the running animation and the periodic refresh. */
    public final void zzd() {
        // A null token removes everything on this handler, including zze updates that were posted
        // but have not yet run.
        zzb.removeCallbacksAndMessages(null);
    }

    /** Stops the periodic refresh only; queued updates stay. */
    final void zzl() {
        zzb.removeCallbacks(zzf);
    }

    /** Takes a new vehicle location and active route, and animates the marker towards it. */
    public final void zze(zzabk version, zzdk vehicleLocation, TripWaypoint nextWaypoint, TrafficData activeRouteTraffic) {
        zzb.post(() -> {
            zzi = activeRouteTraffic;
            if (activeRouteTraffic != null) {
                zzd.setValue(zzed.zzg().zza(zzec.ACTIVE_ROUTE).zzb(activeRouteTraffic.getPath())
                        .zzc(activeRouteTraffic.getSpeedReadingIntervals()).zzg());
            }
            LatLng target = vehicleLocation == null ? null : vehicleLocation.zza();
            if (target == null || target.equals(zzh)) {
                return;
            }
            // The first fix has no shown position, so it starts at the target and appears there
            // without moving.
            LatLng start = zzg == null ? target : zzg;
            zzh = target;
            // Dropping the old animation and refresh means a new fix that arrives mid-animation
            // restarts from the interpolated point zzg.
            zzb.removeCallbacks(zzf);
            zzb.removeCallbacks(zzm);
            zzm = new zzei(this, SystemClock.elapsedRealtime(), zza, progress -> {
                // Clamped so that a late frame past the end lands exactly on the target; for
                // example, start (0, 0), target (10, 20) and progress 0.5 give (5, 10).
                double f = Math.min(progress, 1.0d);
                zzg = new LatLng(start.latitude + (target.latitude - start.latitude) * f,
                        start.longitude + (target.longitude - start.longitude) * f);
                zzc.setValue(zzea.zzc().zza(zzg).zzb(zzk(start, target)).zzd());
            });
            zzb.post(zzm);
            zzb.postDelayed(zzf, 5000L);
        });
    }

    /** Starts the periodic refresh. */
    public final void zzf() {
        // Removed first so that at most one refresh stays queued.
        zzb.removeCallbacks(zzf);
        zzb.post(zzf);
    }

    /** Publishes the camera bounds that hold the vehicle and its active route. */
    public final void zzi() {
        List<LatLng> points = new ArrayList<>();
        if (zzg != null) {
            points.add(zzg);
        }
        if (zzi != null) {
            points.addAll(zzi.getPath());
        }
        if (!points.isEmpty()) {
            zze.setValue(zzdw.zzf().zza(points).zzd());
        }
    }

    public final Handler zzj() {
        return zzb;
    }

    /** Heading in degrees from start to target. */
    private static float zzk(LatLng start, LatLng target) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(target.latitude);
        double dLng = Math.toRadians(target.longitude - start.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        // Initial great-circle bearing in (-180, 180]: (0, 0) to (0, 10) gives 90, due west gives
        // -90, and equal points give 0.
        return (float) Math.toDegrees(Math.atan2(y, x));
    }
}
