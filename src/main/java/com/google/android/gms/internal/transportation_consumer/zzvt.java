/*
 * Unchecked IllegalArgumentException subtype that carries only a message; zzvq throws it.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzvt extends IllegalArgumentException {
    public zzvt(String message) {
        super(message);
    }
}
