/*
 * Copies a source snapshot into a new zzao by calling each of its getters, so the result carries
 * the same values in a separate object.
 */
package com.google.android.gms.internal.transportation_consumer;

/** Builder seeded with every field of a snapshot; zza() builds a new one from them. */
final class zzan extends zzaz {
    private final zzba zza;

    public zzan(zzba source, byte[] ignored) {
        this.zza = source;
    }

    @Override
    public final zzba zza() {
        // The source is read when zza() runs, not when the builder is made, and each call builds
        // another copy.
        zzba s = zza;
        return new zzao(s.getTripName(), s.getTripStatus(), s.getCurrentTripStatus(), s.getTripType(),
                s.getCurrentTripType(), s.getPickupPoint(), s.getPickupTimeMillis(), s.getDropoffPoint(),
                s.getDropoffTimeMillis(), s.getRemainingWaypoints(), s.getVehicleId(), s.getNumberOfPassengers(),
                s.getIntermediateDestinationIndex(), s.zza(), s.zzb(), s.zzc(), s.zzd(), s.zze(), s.zzf(), s.zzg(),
                s.zzh(), s.zzi(), s.zzj_3(), s.zzk(), s.zzl(), s.zzm());
    }
}
