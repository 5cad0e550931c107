package com.google.android.gms.internal.transportation_consumer;

/** Protobuf message held in a field of zzuy. */
public final class zztb extends zzyx implements zzaaj {
    private static final zztb zza = new zztb();

    static {
        zzyx.zzy(zztb.class, zza);
    }

    private zztb() {
    }

    public static zztb zza() {
        return zza;
    }

    @Override
    public final Object zzb(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new zztb();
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
