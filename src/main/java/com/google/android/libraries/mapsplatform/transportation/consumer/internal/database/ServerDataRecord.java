package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import com.google.android.gms.internal.transportation_consumer.zztb;

/**
 * Single-row record for the server_data table.
 */
public final class ServerDataRecord {
  public final String key;
  public final zztb serverVersionMetadata;

  public ServerDataRecord(
      String key, zztb serverVersionMetadata) {
    // The stored key is always the fixed server version metadata key.
    this.key = "server_version_metadata_key";
    this.serverVersionMetadata = serverVersionMetadata;
  }
}
