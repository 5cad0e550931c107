/*
 * Immutable route-projection value holding a snapped location, a remaining route, a traveled
 * fraction and a closest edge index, exposed through the zzeo accessors. equals accepts any zzeo
 * with matching values and compares the double by its bit pattern. hashCode mixes the four fields
 * with the multiplier 1000003, so equal values hash alike.
 */
package com.google.android.gms.internal.transportation_consumer;

final class zzeh extends zzeo {
    private final zzdg zza;
    private final zzdi zzb;
    private final double zzc;
    private final int zzd;

    public zzeh(zzdg snappedLocation, zzdi remainingRoute, double traveledFraction, int closestEdgeIndex) {
        // Only the snapped location is checked here. equals, hashCode and toString call methods on
        // remainingRoute directly, so it must be non-null as well.
        if (snappedLocation == null) {
            throw new NullPointerException("Null snappedLocation");
        }
        this.zza = snappedLocation;
        this.zzb = remainingRoute;
        this.zzc = traveledFraction;
        this.zzd = closestEdgeIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzeo) {
            zzeo other = (zzeo) obj;
            // doubleToLongBits makes NaN equal to itself and tells 0.0 apart from -0.0, which
            // matches how hashCode reads the same bits.
            if (this.zza.equals(other.zza()) && this.zzb.equals(other.zzb()) && Double.doubleToLongBits(this.zzc) == Double.doubleToLongBits(other.zzc()) && this.zzd == other.zzd()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the first field XORed with 1000003. Each step multiplies by 1000003
        // and XORs in the next field, and the double is folded to an int by XORing its high and
        // low 32 bits.
        return ((((((this.zza.hashCode() ^ 1000003) * 1000003) ^ this.zzb.hashCode()) * 1000003) ^ ((int) (Double.doubleToLongBits(this.zzc) ^ (Double.doubleToLongBits(this.zzc) >>> 32)))) * 1000003) ^ this.zzd;
    }

    @Override
    public final String toString() {
        String locationText = this.zza.toString();
        String routeText = this.zzb.toString();
        double d = this.zzc;
        int i = this.zzd;
        // Sized exactly: 49 is the opening text plus ", remainingRoute=", each 19 is one of the
        // two later labels, and 1 is the closing brace.
        StringBuilder sb = new StringBuilder(locationText.length() + 49 + routeText.length() + 19 + String.valueOf(d).length() + 19 + String.valueOf(i).length() + 1);
        sb.append("RouteProjection{snappedLocation=");
        sb.append(locationText);
        sb.append(", remainingRoute=");
        sb.append(routeText);
        sb.append(", traveledFraction=");
        sb.append(d);
        sb.append(", closestEdgeIndex=");
        sb.append(i);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final zzdg zza() {
        return this.zza;
    }

    @Override
    public final zzdi zzb() {
        return this.zzb;
    }

    @Override
    public final double zzc() {
        return this.zzc;
    }

    @Override
    public final int zzd() {
        return this.zzd;
    }
}
