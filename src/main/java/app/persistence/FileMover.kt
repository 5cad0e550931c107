package app.persistence

import app.logging.InternalLogger

/** Moves persisted files between directories, reporting problems to [internalLogger]. */
internal class FileMover(val internalLogger: InternalLogger)
