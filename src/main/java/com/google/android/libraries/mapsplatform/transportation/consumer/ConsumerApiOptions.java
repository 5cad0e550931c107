package com.google.android.libraries.mapsplatform.transportation.consumer;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.internal.transportation_consumer.zzaip;
import com.google.android.gms.internal.transportation_consumer.zzhv;

/**
 * Options for the initialization of the {@link ConsumerApi} through the
 * {@code initialize(Context, AuthTokenFactory, ConsumerApiOptions)} method.
 */
public abstract class ConsumerApiOptions {

  /**
   * Returns the Provider ID of the options.
   *
   * @return the provider ID for the options.
   */
  public abstract String getProviderId();

  /**
   * Returns the address of Fleet Engine.
   *
   * @return the address of Fleet Engine.
   */
  public abstract String getFleetEngineAddress();

  /**
   * Returns the client interceptor.
   */
  @ShowFirstParty
  public abstract zzaip zza();

  /** Returns a builder preset with the default Fleet Engine address. */
  public static Builder builder() {
    // Any later setFleetEngineAddress call replaces this default.
    return new zza()
        .setFleetEngineAddress("fleetengine.googleapis.com:443");
  }

  /**
   * The returned builder starts with this object's provider id and address.
   */
  public abstract Builder toBuilder();

  /**
   * Creates a new {@code Builder} to create {@link ConsumerApiOptions} instances.
   *
   * <p>This inner class manages how the {@code ConsumerApiOptions} is built by providing setters
   * specific to {@code ConsumerApiOptions}.
   */
  public abstract static class Builder {

    /**
     * Set the provider ID for the options.
     *
     * @return this builder.
     */
    public abstract Builder setProviderId(String providerId);

    /**
     * Sets the address of Fleet Engine.
     *
     * @return this builder.
     */
    public abstract Builder setFleetEngineAddress(String fleetEngineAddress);

    /**
     * Creates an immutable {@code ConsumerApiOptions} object.
     *
     * @return an {@code ConsumerApiOptions} instance with the preconfigured parameters.
     */
    public abstract ConsumerApiOptions zza();

    /**
     * Builds and validates the options.
     *
     * @return an {@code ConsumerApiOptions} instance with the preconfigured parameters.
     */
    public ConsumerApiOptions build() {
      // Null fields are rejected by zza(); empty strings are rejected here, address before
      // provider id.
      ConsumerApiOptions options = zza();
      zzhv.zzb(
          !options.getFleetEngineAddress().isEmpty(), "FleetEngine address cannot be empty.");
      zzhv.zzb(
          !options.getProviderId().isEmpty(), "Provider id cannot be empty.");
      return options;
    }
  }
}
