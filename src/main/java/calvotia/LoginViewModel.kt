/*
 * Runs an OAuth sign-in with AppAuth. handleIntent posts a navigation event that opens the
 * authorization page for result, the host passes the returned Intent to handleActivityResult, and
 * that method exchanges the code through LoginUseCase. One StateFlow of LoginUiState carries
 * loading and error to the screen. The awaitingResult flag, set in handleIntent and cleared in
 * onResume, keeps the first resume after the page from dropping the loading state.
 */
package calvotia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.auth.LoginUseCase
import bridator.BridaTorParams
import com.belronex.passengerapp.presentation.base.BaseNavigationViewModel
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.CouponServiceResult
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import on.Result
import tracking.EventTracker

/**
 * The default is idle with no error. Each update replaces the whole state, so setting loading also
 * clears any error.
 */
data class LoginUiState(val isLoading: Boolean = false, val error: String? = null)

/**
 * Sign-in: opens the backend's sign-in page through AppAuth for result (request 0x1BC), then trades
 * the code it returns for tokens through [loginUseCase].
 */
class LoginViewModel(
    application: Application,
    private val loginUseCase: LoginUseCase,
    private val onLoginComplete: suspend () -> Unit,
    bridaTorParams: BridaTorParams,
    private val analyticsUseCase: EventTracker,
    private val onDismiss: suspend () -> Unit,
    private val onPreBookingUpdateSucceeded: Function1<Any?, Any?>
) : BaseNavigationViewModel(application, bridaTorParams, null) {

    /**
     * Built from the package name, so com.example.app gives com.example.app:/oauth2redirect. The
     * same value goes into both the request and the token exchange.
     */
    private val redirectUri = application.packageName + ":/oauth2redirect"
    private val _uiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = _uiState
    private var awaitingResult = false
    private val authService by lazy { AuthorizationService(application) }

    /** Starts the sign-in: the sign-in page opens in the browser and answers to onActivityResult. */
    fun handleIntent() {
        awaitingResult = true
        _uiState.value = LoginUiState(isLoading = true)
        viewModelScope.launch { analyticsUseCase.track(AnalyticsEvent("login_started", "login")) }
        val request = loginUseCase.authorizationRequest(redirectUri)
        // The activity starts only when the observer of navigateEvents calls show, and the context
        // it passes must be an Activity, or the cast throws.
        navigateEvents.postValue(Event(object : CouponServiceResult() {
            override fun show(context: Context) {
                (context as Activity).startActivityForResult(authService.getAuthorizationRequestIntent(request), 0x1BC)
            }
        }))
    }

    /** Back from the sign-in page without an answer: show the sign-in button again. */
    fun onResume() {
        // The first resume after handleIntent only clears the flag. A later resume that still
        // finds isLoading resets the screen to the sign-in button.
        if (!awaitingResult && _uiState.value.isLoading) _uiState.value = LoginUiState()
        awaitingResult = false
    }

    suspend fun handleActivityResult(data: Intent?) {
        val response = data?.let { AuthorizationResponse.fromIntent(it) }
        val code = response?.authorizationCode
        if (code == null) {
            // Without a code, the error comes from the intent's AuthorizationException, which can
            // be null; that gives a state with no error and brings the button back.
            _uiState.value = LoginUiState(error = data?.let { AuthorizationException.fromIntent(it) }?.errorDescription)
            return
        }
        _uiState.value = LoginUiState(isLoading = true)
        // The original request's code verifier completes the PKCE exchange. On success, isLoading
        // stays true while onLoginComplete runs; a failure with a null message gives an empty
        // error.
        when (val result = loginUseCase.login(code, redirectUri, response.request.codeVerifier)) {
            is Result.Success -> {
                analyticsUseCase.track(AnalyticsEvent("login_succeeded", "login"))
                onLoginComplete()
            }
            is Result.Failure -> _uiState.value = LoginUiState(error = result.error.message ?: "")
        }
    }

    fun retry() = handleIntent()

    override fun onCleared() {
        authService.dispose()
    }

    fun dismiss() {
        viewModelScope.launch(Dispatchers.IO) { onDismiss() }
    }
}
