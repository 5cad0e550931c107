/*
 * Loads a work spec by id from the work database and, if it exists and has constraints, stores it
 * in tracker.X and tracker.Y and passes Y to tracker.Z.c.
 */
package app.work.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.a_2;

import model.WorkSpec;
import model.WorkSpecStoreImpl;

public final class ForegroundWorkUpdater implements Runnable {

  public final WorkDatabase database;

  public final String workSpecId;

  public final a_2 tracker;

  public ForegroundWorkUpdater(final a_2 tracker, final WorkDatabase database, final String workSpecId) {
    this.tracker = tracker;
    this.database = database;
    this.workSpecId = workSpecId;
  }

  @Override
  public final void run() {
    final WorkSpec workSpec = ((WorkSpecStoreImpl) database.f()).getWorkSpec(workSpecId);
    // A missing spec, or one without constraints, leaves the tracker untouched.
    if (workSpec != null && workSpec.hasConstraints()) {
      // Holding tracker.q keeps the put, the add and the c call together for any code that locks
      // the same object.
      synchronized (tracker.q) {
        tracker.X.put(workSpecId, workSpec);
        tracker.Y.add(workSpec);
        tracker.Z.c(tracker.Y);
      }
    }
  }
}
