/*
 * Single operation: stores one ServerDataRecord.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

/** Stores the server data record. */
public interface ServerDataDao {
  void save(ServerDataRecord serverDataRecord);
}
