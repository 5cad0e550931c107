/*
 * Gives Room the SQL and parameter binding for writing a ServerDataRecord into the server_data
 * table. INSERT OR REPLACE overwrites any existing row that has the same key.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import sqlite.SupportSQLiteStatement;

final class ServerDataInsertionAdapter extends EntityInsertionAdapter {
  /**
   * The DAO argument is not stored or used. Only the database is passed on to Room.
   */
  public ServerDataInsertionAdapter(ServerDataDaoImpl serverDataDaoImpl, RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `server_data` (`key`,`server_version_metadata`) VALUES (?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Object obj) {
    ServerDataRecord value = (ServerDataRecord) obj;
    // ServerDataRecord always sets its key to the same fixed string, so each save replaces that
    // single row.
    stmt.bindString(1, value.key);
    byte[] tmp_serverVersionMetadata_1 =
        value.serverVersionMetadata == null
            ? null
            : value.serverVersionMetadata.zzi();
    // A null metadata object, or a null array returned from zzi, is stored as SQL NULL in the
    // second column.
    if (tmp_serverVersionMetadata_1 == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindBlob(2, tmp_serverVersionMetadata_1);
    }
  }
}
