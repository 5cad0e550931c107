/*
 * Runs sign-in across three collaborators in a fixed order: exchange the code, save the tokens,
 * then load the account. The first failure's error is returned.
 */
package app.auth

import app.accounts.AccountUseCase
import net.openid.appauth.AuthorizationRequest
import on.Result

/** Signs in: exchanges the sign-in page's code for tokens, keeps them, then loads the account. */
class LoginUseCase(
    private val authRepository: AuthRepository,
    private val credentialsRepository: CredentialsRepository,
    private val accountUseCase: AccountUseCase
) {
    fun authorizationRequest(redirectUri: String): AuthorizationRequest = authRepository.authorizationRequest(redirectUri)

    suspend fun login(code: String, redirectUri: String, codeVerifier: String?): Result<Unit> =
        when (val tokens = authRepository.exchangeCode(code, redirectUri, codeVerifier)) {
            is Result.Failure -> Result.Failure(tokens.error)
            is Result.Success -> {
                // Saving comes before the account load, so the tokens stay stored even when that
                // load then fails.
                credentialsRepository.save(tokens.data)
                when (val account = accountUseCase.loadAccount()) {
                    is Result.Success -> Result.Success(Unit)
                    is Result.Failure -> Result.Failure(account.error)
                }
            }
        }
}
