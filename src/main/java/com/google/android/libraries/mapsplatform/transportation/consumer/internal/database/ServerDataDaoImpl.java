/*
 * Saves a ServerDataRecord through a Room insertion adapter inside an explicit database
 * transaction, so a failed insert is rolled back instead of committed.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ServerDataDaoImpl implements ServerDataDao {
  private final RoomDatabase database;
  private final EntityInsertionAdapter insertionAdapter;

  public ServerDataDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new ServerDataInsertionAdapter(this, database);
  }

  @Override
  public void save(ServerDataRecord serverDataRecord) {
    // Room's guard against being called inside a suspending transaction. It must run before
    // beginTransaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(serverDataRecord);
      database.setTransactionSuccessful();
    } finally {
      // This runs in finally, so the transaction is always closed. It commits only if
      // setTransactionSuccessful was reached, and a throwing insert leaves the change rolled back.
      database.endTransaction();
    }
  }
}
