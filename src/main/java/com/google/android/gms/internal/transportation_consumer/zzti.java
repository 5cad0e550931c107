package com.google.android.gms.internal.transportation_consumer;

/** Protobuf message held in a field of zzuy. */
public final class zzti extends zzyx implements zzaaj {
    private static final zzti zza = new zzti();

    static {
        zzyx.zzy(zzti.class, zza);
    }

    private zzti() {
    }

    public static zzti zza() {
        return zza;
    }

    @Override
    public final Object zzb(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new zzti();
            case 5:
                return null;
            case 6:
                return zza;
            case 7:
                return new zzyt(zza);
            default:
                return null;
        }
    }
}
