package app.auth

import android.net.Uri
import app.accounts.AccountUseCase
import on.Result

/** Signs in: exchanges the sign-in page's code for tokens, keeps them, then loads the account. */
class LoginUseCase(
    private val authRepository: AuthRepository,
    private val credentialsRepository: CredentialsRepository,
    private val accountUseCase: AccountUseCase
) {
    fun authorizationUri(redirectUri: String): Uri = authRepository.authorizationUri(redirectUri)

    suspend fun login(code: String, redirectUri: String): Result<Unit> =
        when (val tokens = authRepository.exchangeCode(code, redirectUri)) {
            is Result.Failure -> Result.Failure(tokens.error)
            is Result.Success -> {
                credentialsRepository.save(tokens.data)
                when (val account = accountUseCase.loadAccount()) {
                    is Result.Success -> Result.Success(Unit)
                    is Result.Failure -> Result.Failure(account.error)
                }
            }
        }
}
