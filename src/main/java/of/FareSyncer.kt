/*
 * One suspending operation with no result; callers get no success or failure back from it.
 */
package of

/** Brings the shown fare in line with the server's. */
interface FareSyncer {
    suspend fun sync()
}
