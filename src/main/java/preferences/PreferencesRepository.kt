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

class PreferencesRepositoryImpl(private val api: UserApi) : PreferencesRepository {
    override suspend fun deleteAccount(): PreferencesResult = try {
        val response = api.deleteAccount()
        if (response.isSuccessful) PreferencesResult.Success
        else PreferencesResult.Failure(AppError(response.message(), code = response.code().toString()))
    } catch (e: Exception) {
        PreferencesResult.Error(AppError(e.message))
    }
}
