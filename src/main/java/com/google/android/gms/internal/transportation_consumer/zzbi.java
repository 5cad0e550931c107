/*
 * Creates the objects of one initialization in its constructor and hands out the same instances on
 * every getter call.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;
import java.util.concurrent.ExecutorService;

/** The objects of one SDK initialization, each created once. */
public final class zzbi {
    private final zzfd zza;
    private final TripModelManager zzb;
    private final zzk zzc;
    private final ExecutorService zzd;

    zzbi(zzbl settings) {
        // Built first because TripModelManager takes it; only the provider id and session id are
        // read here.
        this.zza = new zzfd(settings.zza, settings.zzc);
        this.zzb = new TripModelManager(settings.zza, zza);
        this.zzc = new zzk();
        this.zzd = zzi.zza();
    }

    public final TripModelManager zza() {
        return zzb;
    }

    public final zzk zzb() {
        return zzc;
    }

    public final ExecutorService zzc() {
        return zzd;
    }

    public final zzfd zzd() {
        return zza;
    }
}
