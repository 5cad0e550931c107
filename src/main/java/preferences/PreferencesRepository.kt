/*
 * Deletes the account through UserApi and sorts the outcome into three results: success, a refusal
 * from the backend, or a call that threw.
 */
package preferences

import errors.AppError
import user.UserApi

/** Outcome of an account call: Failure is the backend's refusal, Error a call that did not go through. */
sealed class PreferencesResult {
    object Success : PreferencesResult()
    class Failure(val error: AppError) : PreferencesResult()
    class Error(val error: AppError) : PreferencesResult()
}

interface PreferencesRepository {
    suspend fun deleteAccount(): PreferencesResult
}

/** [onDeleted] runs once the server has deleted the account (the app signs out, as Log out does). */
class PreferencesRepositoryImpl(private val api: UserApi, private val onDeleted: () -> Unit = {}) : PreferencesRepository {
    override suspend fun deleteAccount(): PreferencesResult = try {
        val response = api.deleteAccount()
        // onDeleted runs only on a successful response, before Success is returned. An
        // unsuccessful response keeps the HTTP message and the code as text, so code 403 becomes
        // "403".
        if (response.isSuccessful) PreferencesResult.Success.also { onDeleted() }
        else PreferencesResult.Failure(AppError(response.message(), code = response.code().toString()))
    } catch (e: Exception) {
        // Any thrown Exception becomes Error, carrying the exception's message.
        PreferencesResult.Error(AppError(e.message))
    }
}
