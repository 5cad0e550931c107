/*
 * Holds a handle and cache config for a directory checked at construction, returning the handle
 * until close marks the cache closed and quietly closes the handle.
 */
package app.cache

import app.io.Handle
import app.util.closeQuietly
import java.io.File

internal class DiskCache(
    private var handle: Handle?,
    cacheDirectory: File,
    private val config: FileCache.CacheConfig
) : FileCache() {

    private var closed = false

    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    @Synchronized
    override fun getHandle(): Handle {
        // Both methods are synchronized, so after close returns, every later call throws
        // IllegalStateException.
        check(!closed) { "closed" }
        return handle!!
    }

    override fun getConfig(): FileCache.CacheConfig = config

    @Synchronized
    override fun close() {
        closed = true
        handle?.let { closeQuietly(it) }
    }
}
