/*
 * View model behind the custom tip sheet. It passes every constructor dependency except the
 * analytics tracker to SetTipViewModel, and keeps the tracker for its own events. It supplies the
 * button texts through initialText and currentText and overrides the submit lifecycle hooks, of
 * which only the start of a submit is tracked. Page views are recorded only when trackPageView is
 * called.
 */
package yp

import android.app.Application
import tipcalculation.TipCalculator
import androidx.lifecycle.viewModelScope
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import app.analytics.TipSavedEvent
import app.analytics.TrackPageViewLabel
import kotlinx.coroutines.launch
import tipselection.TipSelectionRepository
import navigation.BookingNavigator
import tipupdate.UpdateTipUseCase
import tipvalidation.PushNotificationManager
import app.tips.settip.SetTipViewModel
import strings.StringResolver
import tracking.EventTracker
import kotlinx.coroutines.Dispatchers

class TipBottomSheetViewModel(
    application: Application,
    tipRepository: TipSelectionRepository,
    percentageTipSubmitter: UpdateTipUseCase,
    currencyTipSubmitter: UpdateTipUseCase,
    percentageTipCalculator: TipCalculator,
    currencyTipCalculator: TipCalculator,
    tipValidator: PushNotificationManager,
    analyticsTracker: EventTracker,
    configurationRepository: ConfigurationRepository,
    bookingNavigator: BookingNavigator
) : SetTipViewModel(
    application,
    tipRepository,
    percentageTipSubmitter,
    currencyTipSubmitter,
    percentageTipCalculator,
    currencyTipCalculator,
    tipValidator,
    configurationRepository,
    bookingNavigator
) {

    val analyticsTracker: EventTracker = analyticsTracker

    /**
     * Both getters resolve the string on every access rather than caching it.
     */
    override val initialText: String
        get() = StringResolver.getString(this, R.string.generic_save)

    override val currentText: String
        get() = StringResolver.getString(this, R.string.tips_in_ride_screen_title)

    override fun onSubmitStarted() {
        // Tracking runs on Dispatchers.IO in viewModelScope, so it does not block the caller and
        // is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(TipSavedEvent)
        }
    }

    /**
     * Success and failure deliberately add nothing beyond the base class behaviour.
     */
    override fun onSubmitSuccess() {
    }

    override fun onSubmitFailed() {
    }

    fun trackPageView() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticsTracker.track(TrackPageViewLabel)
        }
    }
}
