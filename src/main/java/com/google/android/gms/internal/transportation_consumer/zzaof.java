/*
 * Checked exception that carries only a message; the byte array argument is discarded.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzaof extends Exception {
    public zzaof(String str, byte[] arr) {
        super(str);
    }
}
