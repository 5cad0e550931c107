/*
 * Immutable value form of ConsumerApiOptions that holds a provider ID and a Fleet Engine address;
 * zza's zza() creates it and toBuilder leads back to a builder. Equality and hashing use only
 * these two strings, and the client interceptor is always reported as null.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.transportation_consumer.zzaip;

final class zzb extends ConsumerApiOptions {
  private final String zza;
  private final String zzb;

  /**
   * The interceptor and the trailing argument are not stored. Both strings must be non-null,
   * because equals, hashCode and toString dereference them; zza only calls this after its null
   * checks.
   */
  public zzb(String providerId, String fleetEngineAddress, zzaip interceptor, byte[] unused) {
    this.zza = providerId;
    this.zzb = fleetEngineAddress;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any ConsumerApiOptions implementation and compares through its getters rather than
    // its fields.
    if (obj instanceof ConsumerApiOptions) {
      ConsumerApiOptions that = (ConsumerApiOptions) obj;
      if (this.zza.equals(that.getProviderId()) && this.zzb.equals(that.getFleetEngineAddress())) {
        that.zza();
        return true;
      }
    }
    return false;
  }

  @Override
  public final String getFleetEngineAddress() {
    return this.zzb;
  }

  @Override
  public final String getProviderId() {
    return this.zza;
  }

  @Override
  public final int hashCode() {
    // Mixes both string hashes, so two options that are equal under equals always produce the same
    // hash.
    return ((this.zza.hashCode() ^ 1000003) * 1000003 ^ this.zzb.hashCode()) * 1000003;
  }

  @Override
  public final ConsumerApiOptions.Builder toBuilder() {
    // The copy constructor preloads both fields, so calling build() on the result gives options
    // equal to this one.
    return new zza(this, null);
  }

  @Override
  public final String toString() {
    String providerId = this.zza;
    String fleetEngineAddress = this.zzb;
    int length = providerId.length();
    // Capacity estimate: provider id length plus 51 characters of fixed text, the address and 25.
    int k = fleetEngineAddress.length() + length + 51 + 25;
    StringBuilder sb = new StringBuilder(k);
    sb.append("ConsumerApiOptions{providerId=").append(providerId).append(", fleetEngineAddress=").append(fleetEngineAddress);
    sb.append(", clientInterceptor=null}");
    return sb.toString();
  }

  @Override
  @ShowFirstParty
  public final zzaip zza() {
    return null;
  }
}
