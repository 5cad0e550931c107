/*
 * Unchecked exception whose message is the status text; a null status throws NullPointerException
 * while the message is built.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Failure of a remote call, carrying its status. */
public class zzana extends RuntimeException {
    private final zzamy zza;

    public zzana(zzamy status) {
        super(status.toString());
        this.zza = status;
    }

    public final zzamy zza() {
        return zza;
    }
}
