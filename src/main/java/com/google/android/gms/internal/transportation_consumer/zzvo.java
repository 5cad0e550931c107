/*
 * Checked IOException subtype that carries only a message.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.io.IOException;

public final class zzvo extends IOException {
    public zzvo(String message) {
        super(message);
    }
}
