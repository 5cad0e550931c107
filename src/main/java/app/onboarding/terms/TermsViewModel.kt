/*
 * View model for the terms step. It takes concrete implementations and exposes them as interfaces
 * and plain function types, which TermsRoute and SubmitCoroutine call directly. Dismissal forwards
 * to the finish-onboarding action, and a retry records TermsShownEvent in the background.
 */
package app.onboarding.terms

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.FinishOnboardingAction
import app.actions.OpenUrlAction
import app.actions.SubmitTermsAction
import tracking.EventTracker
import tracking.EventTrackerImpl
import app.analytics.events.TermsShownEvent
import app.version.VersionProvider
import app.links.PrivacyPolicyUrlProvider as PrivacyVersionProvider
import app.links.TermsUrlProvider as TermsVersionProvider
import app.state.LoadingState
import app.state.LoadingStateImpl
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class TermsViewModel(
    app: Application,
    loading: LoadingStateImpl,
    repository: EventTrackerImpl,
    termsUrlSource: TermsVersionProvider,
    privacyUrlSource: PrivacyVersionProvider,
    submitTerms: SubmitTermsAction,
    onOpenUrl: OpenUrlAction,
    onFinished: FinishOnboardingAction,
) : BaseViewModel(app) {
    val loading: LoadingState = loading
    val repository: EventTracker = repository
    val termsUrlSource: VersionProvider = termsUrlSource
    val privacyUrlSource: VersionProvider = privacyUrlSource
    /**
     * SubmitTermsAction must be usable as a suspend function with no arguments, and
     * SubmitCoroutine awaits it through this field.
     */
    val submitTerms: suspend () -> Unit = submitTerms
    val onOpenUrl: (String) -> Unit = onOpenUrl
    val onFinished: () -> Unit = onFinished

    override fun requestDismiss() {
        onFinished.invoke()
    }

    override fun onRetry() {
        // Tracking runs on the IO dispatcher in viewModelScope, so onRetry returns at once and the
        // work is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.track(TermsShownEvent)
        }
    }
}
