/*
 * Builder for zzuy that starts, through zzys, from zzuy.zzc().
 */
package com.google.android.gms.internal.transportation_consumer;

/** Builder of zzuy. */
public final class zztq extends zzys implements zzaaj {
    public zztq(zzvx tag) {
        super(zzuy.zzc());
    }
}
