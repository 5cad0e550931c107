/*
 * Supplies the About screen's version text and turns its taps into injected callbacks, recording
 * an analytics event before each one. Every action launches a coroutine in viewModelScope on the
 * IO dispatcher. The tracker is called first, and then the provider's value is fetched and passed
 * to the callback, so the callbacks run off the main thread. Back handling simply forwards to
 * onBackClick.
 */
package app.about

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.AboutViewedEvent
import tracking.EventTracker
import app.analytics.FeedbackClickedEvent
import app.analytics.PrivacyPolicyClickedEvent
import app.analytics.TermsClickedEvent
import app.feedback.FeedbackProvider
import app.feedback.FeedbackRequest
import app.links.UrlProvider
import app.version.VersionProvider
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AboutViewModel(
    application: Application,
    private val eventTracker: EventTracker,
    private val onPrivacyPolicyClick: (String) -> Unit,
    private val onTermsClick: (String) -> Unit,
    private val onFeedbackClick: (FeedbackRequest) -> Unit,
    private val privacyPolicyProvider: UrlProvider,
    private val termsProvider: UrlProvider,
    private val feedbackProvider: FeedbackProvider,
    private val versionProvider: VersionProvider,
    private val onBackClick: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Starts with the default state, so collectors receive an empty version at once; init replaces
     * only appVersion through copy.
     */
    val versionState : MutableStateFlow<AboutScreenState> = MutableStateFlow(AboutScreenState())

    init {
        // If tracking throws, the coroutine stops before the version is set, and the text stays
        // empty.
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(AboutViewedEvent)
            versionState.update {
                it.copy(appVersion = versionProvider.getVersion())
            }
        }
    }

    override fun requestDismiss() {
        onBackClick()
    }

    fun onPrivacyPolicyClick() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(PrivacyPolicyClickedEvent)
            // The callback property shares its name with this function
            onPrivacyPolicyClick.invoke(privacyPolicyProvider.getVersion())
        }
    }

    fun onAppFeedbackClick() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(FeedbackClickedEvent)
            // The request is fetched at tap time, not cached when the view model is built.
            onFeedbackClick(feedbackProvider.getRequest())
        }
    }

    fun onTermsAndConditionsClick() {
        viewModelScope.launch(Dispatchers.IO) {
            eventTracker.track(TermsClickedEvent)
            onTermsClick(termsProvider.getVersion())
        }
    }
}
