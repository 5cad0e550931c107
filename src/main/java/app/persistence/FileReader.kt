/*
 * Abstraction for reading a file's entire contents as bytes.
 */
package app.persistence

import java.io.File

internal interface FileReader {
  fun readBytes(file: File): ByteArray
}
