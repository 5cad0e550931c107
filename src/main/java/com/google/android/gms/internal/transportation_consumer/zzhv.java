/*
 * Throws IllegalArgumentException with String.valueOf(errorMessage) when the check fails; a null
 * message reads "null".
 */
package com.google.android.gms.internal.transportation_consumer;

/** Argument checks. */
public final class zzhv {
    public static void zzb(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
}
