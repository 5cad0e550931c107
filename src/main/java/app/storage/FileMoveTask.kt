/*
 * Runs as a task that moves every entry of a source directory into a destination directory by
 * renaming it. Null directories are only logged as warnings. Otherwise a boolean block is passed
 * to m_2.j1 along with RETRY_DELAY_NANOS. The block checks the source, creates or checks the
 * destination, then renames each listed entry, returning true or false. Failures inside the block
 * go through the file mover's logger to both maintainers and telemetry.
 */
package app.storage

import androidx.room.j1
import androidx.room.m_2
import app.logging.InternalLogger
import app.persistence.FileMover
import app.persistence.create
import app.persistence.exists
import app.persistence.safeCall
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Moves files from a source directory to a destination directory.
 */
internal class FileMoveTask(
    private val sourceDir: File?,
    private val destDir: File?,
    private val fileMover: FileMover,
    private val internalLogger: InternalLogger
) : Runnable {

    companion object {

        /**
         * 500 milliseconds in nanoseconds, which is 500,000,000, passed to m_2.j1 together with
         * the move block.
         */
        val RETRY_DELAY_NANOS = TimeUnit.MILLISECONDS.toNanos(500)
    }

    override fun run() {
        val target = InternalLogger.Target.MAINTAINER
        val telemetry = InternalLogger.Target.TELEMETRY
        val srcDir = sourceDir
        val dstDir = destDir
        when {
            srcDir == null -> internalLogger.log(
                InternalLogger.Level.WARN,
                target,
                "Can't move data from a null directory",
                null
            )
            dstDir == null -> internalLogger.log(
                InternalLogger.Level.WARN,
                target,
                "Can't move data to a null directory",
                null
            )
            else -> m_2.j1(RETRY_DELAY_NANOS) {
                // A missing source counts as success and returns true, since there is nothing to
                // move, so it is only logged at INFO.
                if (!exists(srcDir)) {
                    fileMover.internalLogger.log(
                        InternalLogger.Level.INFO,
                        target,
                        java.lang.String.format(
                            Locale.US,
                            "Unable to move files; source directory does not exist: %s",
                            srcDir.path
                        ),
                        null
                    )
                    true
                } else if (!safeCall(srcDir, false) { it.isDirectory }) {
                    fileMover.internalLogger.log(
                        InternalLogger.Level.ERROR,
                        listOf(target, telemetry),
                        java.lang.String.format(
                            Locale.US,
                            "Unable to move files; file is not a directory: %s",
                            srcDir.path
                        ),
                        null
                    )
                    // A source that exists but is not a directory returns false and is also
                    // reported to telemetry.
                    false
                } else {
                    // A missing destination is created first, and if that fails the block returns
                    // false before any file is touched.
                    if (!exists(dstDir)) {
                        if (!create(dstDir)) {
                            fileMover.internalLogger.log(
                                InternalLogger.Level.ERROR,
                                listOf(target, telemetry),
                                java.lang.String.format(
                                    Locale.US,
                                    "Unable to move files; could not create directory: %s",
                                    dstDir.path
                                ),
                                null
                            )
                            return@j1 false
                        }
                    } else if (!safeCall(dstDir, false) { it.isDirectory }) {
                        fileMover.internalLogger.log(
                            InternalLogger.Level.ERROR,
                            listOf(target, telemetry),
                            java.lang.String.format(
                                Locale.US,
                                "Unable to move files; file is not a directory: %s",
                                dstDir.path
                            ),
                            null
                        )
                        return@j1 false
                    }
                    // If the listing yields null, an empty array is used, and all over an empty
                    // array returns true with nothing moved.
                    val files = safeCall(srcDir, null) { it.listFiles() } ?: emptyArray()
                    // all stops at the first rename that fails and returns false, and entries
                    // renamed before it stay in the destination. For example, with entries a, b
                    // and c where b fails, a is moved and c is never tried.
                    files.all {
                        val destPath =
                            File(dstDir, it.name)
                        safeCall(it, false) { file -> file.renameTo(destPath) }
                    }
                }
            }
        }
    }
}
