/*
 * Holds one trip snapshot as twenty-six final values: the trip name, status and type codes, pickup
 * and dropoff points and times, waypoints, route-segment data, several zzabk versions, vehicle
 * location and duration to the next waypoint. The constructor stores each argument as given, and
 * each getter or zz-named accessor returns its field unchanged. equals and hashCode cover all
 * twenty-six fields in the same order, so equal snapshots hash alike. equals accepts any zzba and
 * reads it only through its accessors. toString renders every field under the label
 * TripInfoInternal, and zzn hands this snapshot to a new zzan.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TerminalLocation;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripWaypoint;

import java.util.List;

/**
 * Concrete zzba whose fields are set once in the constructor; equals, hashCode and toString
 * tolerate null in every field except zza.
 */
class zzao extends zzba {
    /**
     * Trip name; the only field that equals and hashCode dereference without a null check, so a
     * null here makes both throw NullPointerException.
     */
    private final String zza;

    /**
     * Trip status code returned by the deprecated getTripStatus; it is stored apart from zzc and
     * compared on its own in equals.
     */
    private final int zzb;

    /**
     * Current trip status; it can differ from zzb, and both take part in equality.
     */
    private final int zzc;

    private final int zzd;

    private final int zze;

    private final TerminalLocation zzf;

    /**
     * Pickup time in milliseconds, boxed so it can be absent as null.
     */
    private final Long zzg;

    private final TerminalLocation zzh;

    private final Long zzi;

    /**
     * Raw List of remaining waypoints; getRemainingWaypoints returns this same reference typed as
     * List<TripWaypoint>, without copying it or checking element types.
     */
    private final List zzj;

    private final String zzk;

    private final Integer zzl;

    private final Integer zzm;

    /**
     * Remaining-waypoints version, read back through zza(); like the other zzabk versions it takes
     * part in equals, so two snapshots that differ only in a version are unequal.
     */
    private final zzabk zzn;

    private final zzabk zzo;

    private final zzdi zzp;

    private final zzqz zzq;

    private final zzabk zzr;

    private final TripWaypoint zzs;

    private final TrafficData zzt;

    private final zzabk zzu;

    private final zzabk zzv;

    /**
     * Intermediate destinations, returned both by zzj_3() and, typed as List, by
     * getIntermediateDestinations.
     */
    private final zzja zzw;

    private final zzabk zzx;

    private final zzdk zzy;

    /**
     * Duration to the next waypoint; the last field compared in equals, returned by zzm().
     */
    private final zzal zzz;

    /**
     * Stores all twenty-six arguments in declaration order with no validation or copying, so later
     * changes to a passed List show through the getters and alter equals and hashCode.
     */
    public zzao(
            String tripName,
            int tripStatus,
            int currentTripStatus,
            int tripType,
            int currentTripType,
            TerminalLocation pickupPoint,
            Long pickupTimeMillis,
            TerminalLocation dropoffPoint,
            Long dropoffTimeMillis,
            List remainingWaypoints,
            String vehicleId,
            Integer numberOfPassengers,
            Integer intermediateDestinationIndex,
            zzabk remainingWaypointsVersion,
            zzabk remainingWaypointsRouteVersion,
            zzdi currentRouteSegment,
            zzqz currentRouteSegmentRemainingDistance,
            zzabk currentRouteSegmentVersion,
            TripWaypoint currentRouteSegmentEndPoint,
            TrafficData currentRouteSegmentTraffic,
            zzabk currentRouteSegmentTrafficVersion,
            zzabk ETAToNextWaypoint,
            zzja intermediateDestinations,
            zzabk intermediateDestinationsVersion,
            zzdk vehicleLocationInternal,
            zzal durationToNextWaypoint
    ) {
        this.zza = tripName;
        this.zzb = tripStatus;
        this.zzc = currentTripStatus;
        this.zzd = tripType;
        this.zze = currentTripType;
        this.zzf = pickupPoint;
        this.zzg = pickupTimeMillis;
        this.zzh = dropoffPoint;
        this.zzi = dropoffTimeMillis;
        this.zzj = remainingWaypoints;
        this.zzk = vehicleId;
        this.zzl = numberOfPassengers;
        this.zzm = intermediateDestinationIndex;
        this.zzn = remainingWaypointsVersion;
        this.zzo = remainingWaypointsRouteVersion;
        this.zzp = currentRouteSegment;
        this.zzq = currentRouteSegmentRemainingDistance;
        this.zzr = currentRouteSegmentVersion;
        this.zzs = currentRouteSegmentEndPoint;
        this.zzt = currentRouteSegmentTraffic;
        this.zzu = currentRouteSegmentTrafficVersion;
        this.zzv = ETAToNextWaypoint;
        this.zzw = intermediateDestinations;
        this.zzx = intermediateDestinationsVersion;
        this.zzy = vehicleLocationInternal;
        this.zzz = durationToNextWaypoint;
    }

    /**
     * Compares against any zzba, not just zzao. int fields use ==, and zza uses equals directly.
     * Every other field matches when both sides are null or when this field's equals accepts the
     * other side's value.
     */
    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // A null or non-zzba argument fails this test and falls through to the final false.
        if (object instanceof zzba) {
            zzba tripInfoInternal = (zzba) object;
            // Conditions short-circuit left to right, so the first mismatching field ends the
            // comparison; the last field, zzz, is checked separately in the return below.
            if (this.zza.equals(tripInfoInternal.getTripName())
                    && this.zzb == tripInfoInternal.getTripStatus()
                    && this.zzc == tripInfoInternal.getCurrentTripStatus()
                    && this.zzd == tripInfoInternal.getTripType()
                    && this.zze == tripInfoInternal.getCurrentTripType()
                    && (this.zzf == null
                    ? tripInfoInternal.getPickupPoint() == null
                    : this.zzf.equals(tripInfoInternal.getPickupPoint()))
                    && (this.zzg == null
                    ? tripInfoInternal.getPickupTimeMillis() == null
                    : this.zzg.equals(tripInfoInternal.getPickupTimeMillis()))
                    && (this.zzh == null
                    ? tripInfoInternal.getDropoffPoint() == null
                    : this.zzh.equals(tripInfoInternal.getDropoffPoint()))
                    && (this.zzi == null
                    ? tripInfoInternal.getDropoffTimeMillis() == null
                    : this.zzi.equals(tripInfoInternal.getDropoffTimeMillis()))
                    && (this.zzj == null
                    ? tripInfoInternal.getRemainingWaypoints() == null
                    : this.zzj.equals(tripInfoInternal.getRemainingWaypoints()))
                    && (this.zzk == null
                    ? tripInfoInternal.getVehicleId() == null
                    : this.zzk.equals(tripInfoInternal.getVehicleId()))
                    && (this.zzl == null
                    ? tripInfoInternal.getNumberOfPassengers() == null
                    : this.zzl.equals(tripInfoInternal.getNumberOfPassengers()))
                    && (this.zzm == null
                    ? tripInfoInternal.getIntermediateDestinationIndex() == null
                    : this.zzm.equals(
                    tripInfoInternal.getIntermediateDestinationIndex()))
                    && (this.zzn == null
                    ? tripInfoInternal.zza() == null
                    : this.zzn.equals(
                    tripInfoInternal.zza()))
                    && (this.zzo == null
                    ? tripInfoInternal.zzb() == null
                    : this.zzo.equals(
                    tripInfoInternal.zzb()))
                    && (this.zzp == null
                    ? tripInfoInternal.zzc() == null
                    : this.zzp.equals(tripInfoInternal.zzc()))
                    && (this.zzq == null
                    ? tripInfoInternal.zzd() == null
                    : this.zzq.equals(
                    tripInfoInternal.zzd()))
                    && (this.zzr == null
                    ? tripInfoInternal.zze() == null
                    : this.zzr.equals(
                    tripInfoInternal.zze()))
                    && (this.zzs == null
                    ? tripInfoInternal.zzf() == null
                    : this.zzs.equals(
                    tripInfoInternal.zzf()))
                    && (this.zzt == null
                    ? tripInfoInternal.zzg() == null
                    : this.zzt.equals(
                    tripInfoInternal.zzg()))
                    && (this.zzu == null
                    ? tripInfoInternal.zzh() == null
                    : this.zzu.equals(
                    tripInfoInternal.zzh()))
                    && (this.zzv == null
                    ? tripInfoInternal.zzi() == null
                    : this.zzv.equals(tripInfoInternal.zzi()))
                    && (this.zzw == null
                    ? tripInfoInternal.zzj_3() == null
                    : this.zzw.equals(
                    tripInfoInternal.zzj_3()))
                    && (this.zzx == null
                    ? tripInfoInternal.zzk() == null
                    : this.zzx.equals(
                    tripInfoInternal.zzk()))
                    && (this.zzy == null
                    ? tripInfoInternal.zzl() == null
                    : this.zzy.equals(
                    tripInfoInternal.zzl()))) {
                return this.zzz == null
                        ? tripInfoInternal.zzm() == null
                        : this.zzz.equals(tripInfoInternal.zzm());
            }

            // Reached when any of the first twenty-five fields differs.
            return false;
        }
        return false;
    }

    @Override
    public final int getCurrentTripStatus() {
        return this.zzc;
    }

    @Override
    public final int getCurrentTripType() {
        return this.zze;
    }

    @Override
    public final TerminalLocation getDropoffPoint() {
        return this.zzh;
    }

    @Override
    public final Long getDropoffTimeMillis() {
        return this.zzi;
    }

    @Override
    public final Integer getIntermediateDestinationIndex() {
        return this.zzm;
    }

    /**
     * Returns the zzja field typed as List, the same object that zzj_3() returns.
     */
    @Override
    public final List getIntermediateDestinations() {
        return this.zzw;
    }

    @Override
    public final Integer getNumberOfPassengers() {
        return this.zzl;
    }

    @Override
    public final TerminalLocation getPickupPoint() {
        return this.zzf;
    }

    @Override
    public final Long getPickupTimeMillis() {
        return this.zzg;
    }

    @Override
    public final List<TripWaypoint> getRemainingWaypoints() {
        return this.zzj;
    }

    @Override
    public final String getTripName() {
        return this.zza;
    }

    /**
     * Deprecated accessor for zzb, distinct from getCurrentTripStatus, which returns zzc.
     */
    @Override
    @Deprecated
    public final int getTripStatus() {
        return this.zzb;
    }

    @Override
    @Deprecated
    public final int getTripType() {
        return this.zzd;
    }

    @Override
    public final String getVehicleId() {
        return this.zzk;
    }

    /**
     * Folds the same twenty-six fields as equals, in the same order, so snapshots equal under
     * equals also hash alike; a null field contributes 0.
     */
    @Override
    public final int hashCode() {
        // Seeds the hash with the trip name's hash XOR 1000003; for example, a name hashing to 0
        // starts the hash at 1000003. Like equals, this throws if zza is null.
        int hash = this.zza.hashCode() ^ 1000003;
        // Each step multiplies by 1000003 and XORs in the next field; int overflow wraps silently,
        // so negative results are normal and the field order changes the outcome.
        hash = hash * 1000003 ^ this.zzb;
        hash = hash * 1000003 ^ this.zzc;
        hash = hash * 1000003 ^ this.zzd;
        hash = hash * 1000003 ^ this.zze;
        hash = hash * 1000003 ^ (this.zzf == null ? 0 : this.zzf.hashCode());
        hash = hash * 1000003 ^ (this.zzg == null ? 0 : this.zzg.hashCode());
        hash = hash * 1000003 ^ (this.zzh == null ? 0 : this.zzh.hashCode());
        hash = hash * 1000003 ^ (this.zzi == null ? 0 : this.zzi.hashCode());
        hash = hash * 1000003 ^ (this.zzj == null ? 0 : this.zzj.hashCode());
        hash = hash * 1000003 ^ (this.zzk == null ? 0 : this.zzk.hashCode());
        hash = hash * 1000003 ^ (this.zzl == null ? 0 : this.zzl.hashCode());
        hash = hash * 1000003 ^ (this.zzm == null ? 0 : this.zzm.hashCode());
        hash = hash * 1000003 ^ (this.zzn == null ? 0 : this.zzn.hashCode());
        hash = hash * 1000003 ^ (this.zzo == null ? 0 : this.zzo.hashCode());
        hash = hash * 1000003 ^ (this.zzp == null ? 0 : this.zzp.hashCode());
        hash = hash * 1000003 ^ (this.zzq == null ? 0 : this.zzq.hashCode());
        hash = hash * 1000003 ^ (this.zzr == null ? 0 : this.zzr.hashCode());
        hash = hash * 1000003 ^ (this.zzs == null ? 0 : this.zzs.hashCode());
        hash = hash * 1000003 ^ (this.zzt == null ? 0 : this.zzt.hashCode());
        hash = hash * 1000003 ^ (this.zzu == null ? 0 : this.zzu.hashCode());
        hash = hash * 1000003 ^ (this.zzv == null ? 0 : this.zzv.hashCode());
        hash = hash * 1000003 ^ (this.zzw == null ? 0 : this.zzw.hashCode());
        hash = hash * 1000003 ^ (this.zzx == null ? 0 : this.zzx.hashCode());
        hash = hash * 1000003 ^ (this.zzy == null ? 0 : this.zzy.hashCode());
        hash = hash * 1000003 ^ (this.zzz == null ? 0 : this.zzz.hashCode());
        return hash;
    }

    /**
     * Copies each field into a local first, then passes object fields through String.valueOf so
     * null ones print as null; boxed Long and Integer fields are concatenated directly, which also
     * prints null when they are absent.
     */
    @Override
    public final String toString() {
        String tripName = this.zza;
        int tripStatus = this.zzb;
        int currentTripStatus = this.zzc;
        int tripType = this.zzd;
        int currentTripType = this.zze;
        TerminalLocation pickupPoint = this.zzf;
        Long pickupTimeMillis = this.zzg;
        TerminalLocation dropoffPoint = this.zzh;
        Long dropoffTimeMillis = this.zzi;
        List remainingWaypoints = this.zzj;
        String vehicleId = this.zzk;
        Integer numberOfPassengers = this.zzl;
        Integer intermediateDestinationIndex = this.zzm;
        zzabk remainingWaypointsVersion = this.zzn;
        zzabk remainingWaypointsRouteVersion = this.zzo;
        zzdi currentRouteSegment = this.zzp;
        zzqz currentRouteSegmentRemainingDistance = this.zzq;
        zzabk currentRouteSegmentVersion = this.zzr;
        TripWaypoint currentRouteSegmentEndPoint = this.zzs;
        TrafficData currentRouteSegmentTraffic = this.zzt;
        zzabk currentRouteSegmentTrafficVersion = this.zzu;
        zzabk eTAToNextWaypoint = this.zzv;
        zzja intermediateDestinations = this.zzw;
        zzabk intermediateDestinationsVersion = this.zzx;
        zzdk vehicleLocationInternal = this.zzy;
        zzal durationToNextWaypoint = this.zzz;
        String pickupPointText = String.valueOf(pickupPoint);
        String dropoffPointText = String.valueOf(dropoffPoint);
        String remainingWaypointsText = String.valueOf(remainingWaypoints);
        String remainingWaypointsVersionText = String.valueOf(remainingWaypointsVersion);
        String remainingWaypointsRouteVersionText = String.valueOf(remainingWaypointsRouteVersion);
        String currentRouteSegmentText = String.valueOf(currentRouteSegment);
        String remainingDistanceText = String.valueOf(currentRouteSegmentRemainingDistance);
        String currentRouteSegmentVersionText = String.valueOf(currentRouteSegmentVersion);
        String endPointText = String.valueOf(currentRouteSegmentEndPoint);
        String trafficText = String.valueOf(currentRouteSegmentTraffic);
        String trafficVersionText = String.valueOf(currentRouteSegmentTrafficVersion);
        String etaText = String.valueOf(eTAToNextWaypoint);
        String intermediateDestinationsText = String.valueOf(intermediateDestinations);
        String intermediateDestinationsVersionText = String.valueOf(intermediateDestinationsVersion);
        String vehicleLocationText = String.valueOf(vehicleLocationInternal);
        String durationText = String.valueOf(durationToNextWaypoint);
        // Labels the output TripInfoInternal and lists the fields in constructor order, each named
        // after its constructor parameter.
        return "TripInfoInternal{tripName="
                + tripName
                + ", tripStatus="
                + tripStatus
                + ", currentTripStatus="
                + currentTripStatus
                + ", tripType="
                + tripType
                + ", currentTripType="
                + currentTripType
                + ", pickupPoint="
                + pickupPointText
                + ", pickupTimeMillis="
                + pickupTimeMillis
                + ", dropoffPoint="
                + dropoffPointText
                + ", dropoffTimeMillis="
                + dropoffTimeMillis
                + ", remainingWaypoints="
                + remainingWaypointsText
                + ", vehicleId="
                + vehicleId
                + ", numberOfPassengers="
                + numberOfPassengers
                + ", intermediateDestinationIndex="
                + intermediateDestinationIndex
                + ", remainingWaypointsVersion="
                + remainingWaypointsVersionText
                + ", remainingWaypointsRouteVersion="
                + remainingWaypointsRouteVersionText
                + ", currentRouteSegment="
                + currentRouteSegmentText
                + ", currentRouteSegmentRemainingDistance="
                + remainingDistanceText
                + ", currentRouteSegmentVersion="
                + currentRouteSegmentVersionText
                + ", currentRouteSegmentEndPoint="
                + endPointText
                + ", currentRouteSegmentTraffic="
                + trafficText
                + ", currentRouteSegmentTrafficVersion="
                + trafficVersionText
                + ", ETAToNextWaypoint="
                + etaText
                + ", intermediateDestinations="
                + intermediateDestinationsText
                + ", intermediateDestinationsVersion="
                + intermediateDestinationsVersionText
                + ", vehicleLocationInternal="
                + vehicleLocationText
                + ", durationToNextWaypoint="
                + durationText
                + "}";
    }

    /**
     * The accessors zza through zzm return fields zzn through zzz in order, the same pairing
     * equals uses when it reads another zzba.
     */
    @Override
    public final zzabk zza() {
        return this.zzn;
    }

    @Override
    public final zzabk zzb() {
        return this.zzo;
    }

    @Override
    public final zzdi zzc() {
        return this.zzp;
    }

    @Override
    public final zzqz zzd() {
        return this.zzq;
    }

    @Override
    public final zzabk zze() {
        return this.zzr;
    }

    @Override
    public final TripWaypoint zzf() {
        return this.zzs;
    }

    @Override
    public final TrafficData zzg() {
        return this.zzt;
    }

    @Override
    public final zzabk zzh() {
        return this.zzu;
    }

    @Override
    public final zzabk zzi() {
        return this.zzv;
    }

    @Override
    public final zzja zzj_3() {
        return this.zzw;
    }

    @Override
    public final zzabk zzk() {
        return this.zzx;
    }

    @Override
    public final zzdk zzl() {
        return this.zzy;
    }

    @Override
    public final zzal zzm() {
        return this.zzz;
    }

    /**
     * Each call allocates a new zzan built from this snapshot, with null as its second argument;
     * the snapshot itself is left unchanged.
     */
    @Override
    public final zzaz zzn() {
        return new zzan(this, null);
    }
}
