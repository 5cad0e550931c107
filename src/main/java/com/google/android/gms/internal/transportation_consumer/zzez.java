/*
 * Keeps, in static fields, the SDK version and fingerprint given to zza and writes them into the
 * error log lines that zzb emits. zzb can run before zza; the message then reads "Consumer SDK
 * null on null failed".
 */
package com.google.android.gms.internal.transportation_consumer;

import android.content.Context;
import android.util.Log;

/** Reports errors thrown out of the public consumer API, tagged with the SDK version and device. */
public final class zzez {
    private static String zza;
    private static String zzb;
    private static zzgj zzc;

    public static synchronized void zza(Context context, String sdkVersion, String fingerprint, zzgj terminationReporter) {
        zza = sdkVersion;
        zzb = fingerprint;
        zzc = terminationReporter;
    }

    public static void zzb(Throwable throwable) {
        Log.e("ConsumerSdk", "Consumer SDK " + zza + " on " + zzb + " failed", throwable);
    }
}
