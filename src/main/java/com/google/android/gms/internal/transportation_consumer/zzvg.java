/*
 * Hands out the shared zzve.INSTANCE, typed as a plain Executor.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.Executor;

public final class zzvg {
    public static Executor zza() {
        return zzve.INSTANCE;
    }
}
