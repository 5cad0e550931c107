/*
 * Combines the file reading and writing abstractions into one interface.
 */
package app.persistence

internal interface FileStore : FileWriter, FileReader
