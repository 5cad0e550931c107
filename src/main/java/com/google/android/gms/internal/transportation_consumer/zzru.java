package com.google.android.gms.internal.transportation_consumer;

/** Protobuf message held in a field of zzuy. */
public final class zzru extends zzyx implements zzaaj {
    private static final zzru zza = new zzru();

    static {
        zzyx.zzy(zzru.class, zza);
    }

    private zzru() {
    }

    public static zzru zza() {
        return zza;
    }

    @Override
    public final Object zzb(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new zzru();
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
