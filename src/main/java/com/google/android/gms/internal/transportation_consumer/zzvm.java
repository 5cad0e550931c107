/*
 * Package-private concrete subclass of zzvl with only a no-argument constructor.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzvm extends zzvl {
    public zzvm() {
        super();
    }
}
