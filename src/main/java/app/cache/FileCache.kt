/*
 * The cache is Closeable, so whoever holds it closes it once done with its handle.
 */
package app.cache

import app.io.Handle
import java.io.Closeable

/** A cache kept in files: hands out its storage handle and its configuration. */
internal abstract class FileCache : Closeable {
    /** Settings of one file cache. */
    class CacheConfig

    abstract fun getHandle(): Handle

    abstract fun getConfig(): CacheConfig
}
