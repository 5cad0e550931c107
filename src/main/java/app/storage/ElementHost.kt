/*
 * Makes writes asynchronous by submitting each element to the executor as a task that calls the
 * wrapped batch writer, so write returns without waiting for the element to be stored.
 */
package app.storage

import app.batch.BatchDataWriter
import app.core.SdkInternalLogger
import app.data.DataWriter
import app.logging.InternalLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException

internal class ElementHost<T>(
    delegate: BatchDataWriter<T>,
    private val executor: ExecutorService,
    internalLogger: SdkInternalLogger
) : DataWriter<T> {

    private val delegate: DataWriter<T> = delegate

    private val internalLogger: InternalLogger = internalLogger

    override fun write(element: T) {
        try {
            executor.submit(Runnable { delegate.write(element) })
        } catch (e: RejectedExecutionException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                InternalLogger.Target.MAINTAINER,
                "Unable to schedule writing on the executor",
                e
            )
        }
    }
}
