/*
 * Unchecked IllegalArgumentException subtype that carries only a message; zzvp throws it.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzvs extends IllegalArgumentException {
    public zzvs(String message) {
        super(message);
    }
}
