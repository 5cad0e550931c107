/*
 * Each call makes a new single-thread executor whose threads come from the zzvi factory, so the
 * caller owns it and must shut it down.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background executor of the SDK. */
public final class zzi {
    public static ExecutorService zza() {
        return Executors.newSingleThreadExecutor(new zzvi().zza("consumer-sdk-%d").zzb(true).zzc());
    }
}
