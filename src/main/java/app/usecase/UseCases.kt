/*
 * Defines suspending use cases that take no arguments and return a DataResult. ResultUseCase adds
 * no members.
 */
package app.usecase

import app.result.DataResult

/** A use case giving a value. */
interface UseCase<T> {
    suspend operator fun invoke(): DataResult<T>
}

/** A use case giving a value, where a failure has its meaning for the caller. */
interface ResultUseCase<T> : UseCase<T>
