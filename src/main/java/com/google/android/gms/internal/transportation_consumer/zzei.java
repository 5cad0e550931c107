package com.google.android.gms.internal.transportation_consumer;

import android.os.SystemClock;

/**
 * Animation frame task: reports progress elapsed/duration and reschedules itself until progress
 * reaches 1.
 */
final class zzei implements Runnable {
    final zzel zzd;
    final long zza;
    final double zzb;
    final zzek zzc;

    public zzei(zzel controller, long startMillis, double durationMillis, zzek listener) {
        this.zzd = controller;
        this.zza = startMillis;
        this.zzb = durationMillis;
        this.zzc = listener;
    }

    @Override
    public final void run() {
        long elapsed = SystemClock.elapsedRealtime() - this.zza;
        zzek listener = this.zzc;
        // Progress may exceed 1.0 on a late frame; listeners receive it unclamped. A zero duration
        // gives infinity or NaN.
        double progress = elapsed / this.zzb;
        listener.zza(progress);
        if (progress < 1.0d) {
            // Next frame in roughly 16 ms.
            this.zzd.zzj().postDelayed(this, 16L);
            return;
        }
        // Once finished, the periodic refresh stops (queued updates stay), zzi() runs on the
        // controller, and no further frame is posted.
        this.zzd.zzl();
        this.zzd.zzi();
    }
}
