/*
 * Provides int division and base-2 logarithm under a caller-chosen RoundingMode. zzb starts from
 * truncating division and moves the quotient one step toward the sign of the exact result when the
 * mode asks for it. zza chooses between the floor and the ceiling logarithm.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.math.RoundingMode;

public final class zzva {
    public static int zzb(int p, int q, RoundingMode mode) {
        int div;
        // Null check on mode, done before any arithmetic.
        mode.getClass();
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        div = p / q;
        // Remainder of truncating division, with the sign of p: -7 / 2 gives div -3 and rem -1.
        int rem = p - q * div;
        if (rem == 0) {
            return div;
        }
        // The arithmetic shift spreads the XOR's sign bit, and OR 1 forces the low bit, so sign is
        // -1 when p and q differ in sign and 1 otherwise; for -7 / 2 it is -1.
        int sign = (p ^ q) >> 31 | 1;
        int increment;
        switch (mode) {
            case UNNECESSARY:
                // Falls through to DOWN after calling zzvc.zza(false), so if that call returns,
                // the truncated quotient is used.
                zzvc.zza(false);
            case DOWN:
                increment = 0;
                break;
            case UP:
                increment = 1;
                break;
            case CEILING:
                increment = sign > 0 ? 1 : 0;
                break;
            case FLOOR:
                // FLOOR on -7 / 2: sign is -1, so increment is 1 and -3 becomes -4.
                increment = sign < 0 ? 1 : 0;
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absRem = Math.abs(rem);
                // Compares rem with half of |q| without halving: the result is positive past the
                // midpoint and zero on an exact tie. For 7 / 2 it is 1 - (2 - 1) = 0.
                int cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem);
                if (cmpRemToHalfDivisor == 0) {
                    // On a tie, HALF_UP rounds away from zero, HALF_EVEN rounds only when div is
                    // odd, and HALF_DOWN never rounds; 7 / 2 under HALF_EVEN has div 3, which is
                    // odd, so the result is 4.
                    increment = mode == RoundingMode.HALF_UP | (mode == RoundingMode.HALF_EVEN & ((div & 1) != 0)) ? 1 : 0;
                } else {
                    increment = cmpRemToHalfDivisor > 0 ? 1 : 0;
                }
                break;
            default:
                throw new AssertionError();
        }
        return increment == 0 ? div : div + sign;
    }

    public static int zza(int x, RoundingMode mode) {
        if (x <= 0) {
            throw new IllegalArgumentException("x (0) must be > 0");
        }
        int floorLog;
        switch (mode) {
            case UNNECESSARY:
                // Checks that x is a power of two, then falls through to the floor result.
                zzvc.zza((x & (x - 1)) == 0);
            case DOWN:
            case FLOOR:
                // Index of the highest set bit: 8 has 28 leading zeros, giving 3.
                floorLog = 31 - Integer.numberOfLeadingZeros(x);
                break;
            case UP:
            case CEILING:
                // Ceiling through x - 1: 9 gives 32 - 28 = 4, while 8 gives 32 - 29 = 3.
                floorLog = 32 - Integer.numberOfLeadingZeros(x - 1);
                break;
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                // 0xB504F333 is sqrt(2) scaled by 2^31, as an unsigned int.
                int cmp = ((0xB504F333 >>> leadingZeros) - x) >>> 31;
                // cmp is 1 when x lies above the scaled midpoint for its bit length, which raises
                // the floor by one: for x = 6 the floor is 2 and the shifted value is 5, so 5 - 6
                // < 0 and the result is 3; x = 5 stays at 2.
                floorLog = 31 - leadingZeros;
                floorLog += cmp;
                break;
            default:
                throw new AssertionError();
        }
        return floorLog;
    }

}
