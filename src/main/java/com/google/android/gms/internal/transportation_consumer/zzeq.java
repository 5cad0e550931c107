/*
 * Keeps four MediatorLiveData outputs that forward the markers, polylines, intermediate
 * destinations and camera-bounds LiveData of whichever session was last passed to zzn. Every
 * source wired in is recorded in zzg, so the next zzn call can detach all of them before it wires
 * the new session. Observers read the outputs through the getters; the shown session itself is
 * published through zzf only after its sources are attached.
 */
package com.google.android.gms.internal.transportation_consumer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.Session;
import java.util.ArrayList;
import java.util.List;

/**
 * The map's view of the shown session: forwards its markers, polylines, intermediate destinations
 * and camera bounds while it is shown, and holds the auto camera setting.
 */
public final class zzeq {
    /**
     * Each mediator keeps its last value after its sources are removed, so hiding a session does
     * not clear what observers last received.
     */
    private final MediatorLiveData<zzeg> zza = new MediatorLiveData<>();
    private final MediatorLiveData<zzed> zzb = new MediatorLiveData<>();
    private final MediatorLiveData<zzdy> zzc = new MediatorLiveData<>();
    private final MediatorLiveData<zzdw> zzd = new MediatorLiveData<>();
    private final MutableLiveData<zzfd> zze = new MutableLiveData<>();
    private final MutableLiveData<Session> zzf = new MutableLiveData<>();
    /**
     * All sources currently attached to any of the four mediators; it is the only record of what
     * zzn must detach.
     */
    private final List<LiveData> zzg = new ArrayList<>();
    /**
     * Plain field with no synchronization; it is only stored and read here.
     */
    private boolean zzh;

    public zzeq() {
        zzbg component = zzbg.zzc();
        // If zzc() gives null, zze stays without a value until something else sets it.
        if (component != null) {
            zze.setValue(component.zzd().zzd());
        }
    }

    public final LiveData<zzeg> zza() {
        return zza;
    }

    public final LiveData<zzed> zzb() {
        return zzb;
    }

    public final LiveData<zzdy> zzc() {
        return zzc;
    }

    public final LiveData<zzdw> zzd() {
        return zzd;
    }

    public final LiveData<zzfd> zze() {
        return zze;
    }

    public final LiveData<Session> zzi() {
        return zzf;
    }

    public final boolean zzj() {
        return zzh;
    }

    /** Shows the session (null hides the current one). */
    public final void zzn(Session session) {
        // Each source is removed from all four mediators; removeSource does nothing on a mediator
        // that does not hold it, so there is no need to track which mediator got which source.
        for (LiveData source : zzg) {
            zza.removeSource(source);
            zzb.removeSource(source);
            zzc.removeSource(source);
            zzd.removeSource(source);
        }
        zzg.clear();
        if (session != null) {
            // The session's collections are cast element by element, so a non-LiveData element
            // fails here with ClassCastException.
            for (Object source : session.zzk()) {
                zzp(zza, (LiveData<zzeg>) source);
            }
            for (Object source : session.zzm()) {
                zzp(zzb, (LiveData<zzed>) source);
            }
            for (Object source : session.zzl()) {
                zzp(zzc, (LiveData<zzdy>) source);
            }
            zzp(zzd, (LiveData<zzdw>) session.zzn());
            // A session shown is started, so that its trip's updates reach the map.
            session.zzr();
        }
        // Set last, so an observer of the session sees it only once its sources already feed the
        // mediators; for null, observers see null after all sources are gone.
        zzf.setValue(session);
    }

    public final void zzo(boolean autoCameraEnabled) {
        this.zzh = autoCameraEnabled;
    }

    /**
     * Records the source for later removal, then forwards every value it emits into the target
     * mediator unchanged.
     */
    private <T> void zzp(MediatorLiveData<T> target, LiveData<T> source) {
        zzg.add(source);
        target.addSource(source, target::setValue);
    }
}
