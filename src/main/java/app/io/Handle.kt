package app.io

import java.io.Closeable

/** An open handle on a cache's storage; closing it releases the storage. */
interface Handle : Closeable
