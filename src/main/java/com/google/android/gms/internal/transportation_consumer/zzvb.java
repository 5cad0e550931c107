/*
 * Long arithmetic that reports overflow through zzvc.zzb: zza adds and zzb multiplies by 1000,
 * each passing its test result along with the operation name and the operands.
 */
package com.google.android.gms.internal.transportation_consumer;

public final class zzvb {
    private static final long[][] zza = {};

    public static long zza(long a, long b) {
        long result = a + b;
        // Overflow can only occur when a and b share a sign and the result's sign differs;
        // Long.MAX_VALUE + 1 fails both tests, so false is passed.
        zzvc.zzb(((a ^ b) < 0) | ((a ^ result) >= 0), "checkedAdd", a, b);
        return result;
    }

    // Always multiplies by 1000; the second argument is not used.
    public static long zzb(long a, long b) {
        // 1000 contributes 54 leading zeros and ~1000 contributes none, so a total above 65 leaves
        // enough headroom that the product cannot overflow.
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a) + Long.numberOfLeadingZeros(1000L) + Long.numberOfLeadingZeros(~1000L);
        long result = a * 1000L;
        if (leadingZeros > 65) {
            return result;
        }
        zzvc.zzb(leadingZeros >= 64, "checkedMultiply", a, 1000L);
        zzvc.zzb(true, "checkedMultiply", a, 1000L);
        zzvc.zzb(a == 0 || result / a == 1000L, "checkedMultiply", a, 1000L);
        return result;
    }

}
