/*
 * Both checks throw ArithmeticException when their condition is false.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Overflow and rounding checks for the math helpers. */
final class zzvc {
    static void zza(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * The message names the operation and both operands, e.g. "overflow:
     * checkedAdd(9223372036854775807, 1)".
     */
    static void zzb(boolean condition, String methodName, long a, long b) {
        if (!condition) {
            throw new ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")");
        }
    }
}
