/*
 * Decorates a ThreadFactory: it asks a delegate for each thread, then may rename the thread using
 * a format string and a shared counter, and may mark it as a daemon. zzvi.zzc builds instances
 * with the JDK default factory as the delegate.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Objects;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

final class zzvh implements ThreadFactory {
    final ThreadFactory zza;
    final String zzb;
    final AtomicLong zzc;
    final Boolean zzd;

    public zzvh(ThreadFactory delegate, String nameFormat, AtomicLong threadCount, Boolean daemon, Integer priority,
            Thread.UncaughtExceptionHandler exceptionHandler) {
        this.zza = delegate;
        this.zzb = nameFormat;
        this.zzc = threadCount;
        this.zzd = daemon;
    }
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.zza.newThread(runnable);
        // A delegate that returns null fails here with NullPointerException rather than later at
        // setName.
        Objects.requireNonNull(thread);
        // Without a format, the counter is never read, which is why zzvi passes null for it in
        // that case.
        if (this.zzb != null) {
            Object[] formatArgs = new Object[1];
            AtomicLong atomicLong = this.zzc;
            Objects.requireNonNull(atomicLong);
            // getAndIncrement gives each thread a distinct number: with a format such as
            // worker-%d, threads are named worker-0, worker-1 and so on.
            long count = atomicLong.getAndIncrement();
            formatArgs[0] = count;
            thread.setName(String.format(Locale.ROOT, this.zzb, formatArgs));
        }
        // Any non-null zzd, whether true or false, leads to setDaemon(true).
        if (this.zzd != null) {
            this.zzd.booleanValue();
            thread.setDaemon(true);
        }
        return thread;
    }
}
