/*
 * Runs each task at once on the calling thread, so any exception reaches the caller.
 */
package com.google.android.gms.internal.transportation_consumer;

import java.util.concurrent.Executor;

/** Runs each task on the calling thread. */
enum zzve implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
