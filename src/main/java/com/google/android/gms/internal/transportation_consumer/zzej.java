/*
 * Runnable that calls zzi() on its zzel, then reposts itself through zzj().postDelayed every 5000
 * ms, so it repeats indefinitely.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzej implements Runnable {
    final zzel zza;

    public zzej(zzel controller) {
        this.zza = controller;
    }

    @Override
    public final void run() {
        this.zza.zzi();
        this.zza.zzj().postDelayed(this, 5000L);
    }
}
