/*
 * Holds the default limits for file-based batch persistence: delays, per-item and per-batch sizes,
 * item count per batch, old-file age and total disk space.
 */
package app.persistence

internal data class FilePersistenceConfig(
  val recentDelayMs: Long = 5000L,  // 5 seconds
  val maxBatchSize: Long = 4 * 1024 * 1024L,  // 4MB
  val maxItemSize: Long = 512 * 1024L,  // 512KB
  val maxItemsPerBatch: Int = 500,
  val oldFileThreshold: Long = 18 * 60 * 60 * 1000L,  // 18 hours
  val maxDiskSpace: Long = 512 * 1024 * 1024L,  // 512MB
  val cleanupFrequencyThreshold: Long = 1000L,
)
