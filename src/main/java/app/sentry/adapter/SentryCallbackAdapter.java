/*
 * Bundles several callback interfaces into one object, and each callback casts owner and payload
 * to the types it expects. The constructor arguments must therefore match whichever callback will
 * be invoked, or a ClassCastException follows. execute records the payload events on the
 * uploader's store. then removes a pending request id under the view model's monitor. g branches
 * on kind, and a reads a number from the payload by trying three reader calls in turn.
 */
package app.sentry.adapter;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import guard.ExecutionGuard;

import io.sentry.ILogger;
import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.clientreport.d_2;
import io.sentry.e1_2;
import io.sentry.hints.j_2;
import io.sentry.o2_2;
import io.sentry.p0_2;
import io.sentry.q0_2;
import io.sentry.s2_2;
import io.sentry.x1_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import upload.EventUploader;

import viewmodel.TipPostTripViewModel;

/**
 * Implements several callback interfaces at once and runs each callback on the captured {@link
 * #owner} and {@link #payload}; {@link #kind} selects the consumer callback.
 */
public final class SentryCallbackAdapter implements ExecutionGuard.Block, Continuation, p0_2.b_2, io.sentry.util.b_2.a_2, io.sentry.util.b_2.b_3 {

  /**
   * Read only by g: 4 picks the file branch, 5 the ANR-marker branch, and any other value the
   * client-report branch.
   */
  public final int kind;

  public final Object owner;

  public final Object payload;

  public SentryCallbackAdapter(final int kind, final Object owner, final Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final Object a() {
    final q0_2 reader = (q0_2) payload;
    Number number;
    // Tries a0 first, falls back to Q if that throws, and then to f0; an exception from f0
    // propagates to the caller.
    try {
      number = reader.a0();
    } catch (Exception e) {
      try {
        number = reader.Q();
      } catch (Exception e1) {
        number = reader.f0();
      }
    }
    return number;
  }

  @Override
  public final Object execute() {
    ((EventUploader) owner).store.recordEvents((Iterable) payload);
    return null;
  }

  @Override
  public final void g(final Object p1) {
    switch (kind) {
      case 4:
        e1_2.d((e1_2) owner, (File) payload, (j_2) p1);
        break;
      case 5:
        {
          final io.sentry.cache.a_2 cache = (io.sentry.android.core.cache.a_2) owner;
          final s2_2 options = (SentryAndroidOptions) payload;
          // The timestamp comes from the callback argument, the logger from the payload options,
          // and the cache directory from the cache's own options.
          final Long timestamp = ((AnrV2Integration.b_2) p1).c();
          final ILogger logger = options.getLogger();
          logger.c(o2_2.DEBUG, "Writing last reported ANR marker with timestamp %d", timestamp);
          final s2_2 cacheOptions = cache.c;
          final String cacheDirPath = cacheOptions.getCacheDirPath();
          // With no cache directory nothing is written, and the case is only logged.
          if (cacheDirPath == null) {
            cacheOptions.getLogger().c(o2_2.DEBUG, "Cache dir path is null, the ANR marker will not be written");
          } else {
            final File file = new File(cacheDirPath, "last_anr_report");
            // Replaces any earlier marker file with the timestamp as decimal text; any failure
            // while writing is logged, not thrown.
            try (OutputStream stream = new FileOutputStream(file)) {
              stream.write(String.valueOf(timestamp).getBytes(io.sentry.cache.a_2.y));
              stream.flush();
            } catch (Throwable e) {
              cacheOptions.getLogger().b(o2_2.ERROR, "Error writing the ANR marker to the disk", e);
            }
          }
          break;
        }
      // Passes the payload with NETWORK_ERROR to b on the client report recorder.
      default:
        ((io.sentry.transport.b_2.b_3) owner).this$0.q.getClientReportRecorder().b(d_2.NETWORK_ERROR, (x1_2) payload);
        break;
    }
  }

  @Override
  public final Object then(final Task task) {
    final TipPostTripViewModel viewModel = (TipPostTripViewModel) owner;
    // Holds the view model's monitor while removing the request id from pendingRequests, then
    // returns the task unchanged as the continuation's result.
    synchronized (viewModel) {
      viewModel.pendingRequests.remove((String) payload);
      return task;
    }
  }
}
