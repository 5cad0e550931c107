/*
 * Detects a run that ended without clean-up, using a marker file in the app's cache directory. zza
 * runs on the executor: it warns if the file already exists while the static flag is on, then
 * creates it. zzb deletes it on the same executor. Starting calls zza and clean shutdown calls
 * zzb; a marker still present at the next zza means zzb never ran.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.util.Log;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Detects abnormal terminations: a marker file is written while the SDK runs and removed on clean
 * up, so a marker found at start means the previous run ended abnormally.
 */
public final class zzgj {
    /**
     * Static and volatile, so zzc turns the warning on or off for every instance and every thread
     * at once; it starts on.
     */
    private static volatile boolean zza = true;
    private final File zzb;
    private final zzgn zzc;
    private final String zzd;
    private final Executor zze;

    public zzgj(Context context, zzgn sdk, String version, Executor executor) {
        // Example: for CONSUMER the name is lower-cased to give "transportation_consumer_running"
        // inside getCacheDir().
        this.zzb = new File(context.getCacheDir(), "transportation_" + sdk.name().toLowerCase() + "_running");
        this.zzc = sdk;
        this.zzd = version;
        this.zze = executor;
    }

    public static void zzc(boolean enabled) {
        zza = enabled;
    }

    public final void zza() {
        zze.execute(() -> {
            // The existence check comes before createNewFile; in the reverse order the file would
            // always exist and every start would warn. With the flag off the marker is still
            // written.
            if (zzb.exists() && zza) {
                Log.w("ConsumerSdk", zzc + " SDK " + zzd + ": the previous run terminated abnormally");
            }
            try {
                // createNewFile returns false without error when the file already exists, so a
                // leftover marker is simply kept.
                zzb.createNewFile();
            } catch (IOException e) {
                Log.w("ConsumerSdk", "Could not write " + zzb, e);
            }
        });
    }

    public final void zzb() {
        // Queued on the same executor as zza, so with a sequential executor the delete follows any
        // pending create.
        zze.execute(zzb::delete);
    }
}
