/*
 * Turns the SDK's Task-based ConsumerApi.initialize into a suspend call. The coroutine waits for
 * the completion listener, then resumes with Success holding the task result or Failure holding
 * the exception's message.
 */
package consumer

import android.app.Application
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory
import errors.AppError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import on.Result

/** Starts the consumer SDK for a Fleet Engine provider. */
class ConsumerApiInitializer(private val authTokenFactory: AuthTokenFactory) {
    /**
     * suspendCoroutine is not cancellable, so the caller stays suspended until the task completes.
     */
    suspend fun initialize(application: Application, providerId: String): Result<ConsumerApi?> = suspendCoroutine { continuation ->
        ConsumerApi.initialize(application, providerId, authTokenFactory).addOnCompleteListener { task ->
            continuation.resume(if (task.isSuccessful) Result.Success(task.result) else Result.Failure(AppError(task.exception?.message)))
        }
    }
}
