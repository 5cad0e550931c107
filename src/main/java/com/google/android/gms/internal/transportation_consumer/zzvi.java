/*
 * Collects an optional thread-name format and a daemon flag, and zzc turns them into a zzvh that
 * wraps the JDK default thread factory. The setters return this so calls can be chained.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class zzvi {
    private String zza = null;

    private Boolean zzb = null;

    public final zzvi zza(String nameFormat) {
        // Fails early on an invalid format.
        String unused = String.format(Locale.ROOT, nameFormat, new Object[]{0});
        this.zza = nameFormat;
        return this;
    }

    public final zzvi zzb(boolean daemon) {
        this.zzb = Boolean.TRUE;
        return this;
    }

    public final ThreadFactory zzc() {
        String nameFormat = this.zza;
        Boolean daemon = this.zzb;
        ThreadFactory backingThreadFactory = Executors.defaultThreadFactory();
        // Each zzc call creates its own counter starting at 0, so two factories built from one
        // builder both number their threads from 0.
        AtomicLong count = nameFormat != null ? new AtomicLong(0) : null;
        return new zzvh(backingThreadFactory, nameFormat, count, daemon, null, null);
    }
}
