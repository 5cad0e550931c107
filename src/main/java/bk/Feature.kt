/*
 * A single suspending check that gives its value, or an error, as a Result.
 */
package bk

import on.Result

/** Whether (or how) a feature is on. */
interface Feature<T> {
    suspend fun execute(): Result<T>
}
