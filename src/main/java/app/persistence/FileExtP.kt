/*
 * Wraps file calls so that a SecurityException yields a default value.
 */
package app.persistence

import java.io.File

/** Runs [block] on [file]; a SecurityException yields [default]. */
internal fun <T> safeCall(file: File, default: T, block: (File) -> T): T =
    try {
        block(file)
    } catch (e: SecurityException) {
        // Only SecurityException is caught; any other exception propagates.
        default
    }

/**
 * Denied access reads as a missing file.
 */
internal fun exists(file: File): Boolean = safeCall(file, false) { it.exists() }

/** Creates the directory and its parents. */
internal fun create(file: File): Boolean = safeCall(file, false) { it.mkdirs() }
