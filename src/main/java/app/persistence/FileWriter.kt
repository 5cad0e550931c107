/*
 * Writes or appends bytes to a file that may be null, returning a success flag.
 */
package app.persistence

import java.io.File

internal interface FileWriter {
  fun write(
    file: File?,
    append: Boolean,
    byteArray: ByteArray?
  ): Boolean
}
