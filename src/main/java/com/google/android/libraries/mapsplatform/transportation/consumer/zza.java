/*
 * Builds ConsumerApiOptions. Each setter rejects null and stores the provider ID or the Fleet
 * Engine address, and zza() turns the two values into a zzb instance once both are set.
 * ConsumerApiOptions.builder() starts from the no-argument constructor with the default address
 * already set. The copy constructor, used by toBuilder, preloads both fields from existing
 * options.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

final class zza extends ConsumerApiOptions.Builder {
  private String zza;
  private String zzb;

  public zza(ConsumerApiOptions source, byte[] unused) {
    this.zza = source.getProviderId();
    this.zzb = source.getFleetEngineAddress();
  }

  public zza() {
  }

  @Override
  public final ConsumerApiOptions.Builder setFleetEngineAddress(String fleetEngineAddress) {
    if (fleetEngineAddress == null) {
      throw new NullPointerException("Null fleetEngineAddress");
    }
    this.zzb = fleetEngineAddress;
    return this;
  }

  @Override
  public final ConsumerApiOptions.Builder setProviderId(String providerId) {
    if (providerId == null) {
      throw new NullPointerException("Null providerId");
    }
    this.zza = providerId;
    return this;
  }

  @Override
  public final ConsumerApiOptions zza() {
    String providerId = this.zza;
    if (providerId != null) {
      String fleetEngineAddress = this.zzb;
      if (fleetEngineAddress != null) {
        return new zzb(providerId, fleetEngineAddress, null, null);
      }
    }
    // Reached when either field is still unset. For example, with only the address set, the
    // message reads "Missing required properties: providerId". Empty strings are checked later, in
    // build().
    StringBuilder missingFields = new StringBuilder();
    if (this.zza == null) {
      missingFields.append(" providerId");
    }
    if (this.zzb == null) {
      missingFields.append(" fleetEngineAddress");
    }
    throw new IllegalStateException("Missing required properties:".concat(missingFields.toString()));
  }
}
