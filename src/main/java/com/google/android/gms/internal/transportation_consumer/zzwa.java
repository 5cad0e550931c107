/*
 * Message type with one default instance, registered with zzyx while the class initializes.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Protobuf message (built with zzvz). */
public final class zzwa extends zzyx implements zzaaj {
    private static final zzwa zza = new zzwa();

    static {
        zzyx.zzy(zzwa.class, zza);
    }

    private zzwa() {
    }

    public static zzwa zza() {
        return zza;
    }

    @Override
    public final Object zzb(int method, Object arg0, Object arg1) {
        // Code 1 answers the byte 1; any code not listed returns null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                // Code 4 gives a new, separate instance; code 6 gives the shared default.
                return new zzwa();
            case 5:
                return new zzvz(null);
            case 6:
                return zza;
            case 7:
                // The parser is made from the shared default instance.
                return new zzyt(zza);
            default:
                return null;
        }
    }
}
