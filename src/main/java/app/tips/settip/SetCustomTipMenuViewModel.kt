/*
 * Drives the custom-tip screen on top of SetTipViewModel, which receives every calculator,
 * submitter, validator and repository passed in, while this class keeps only the analytics
 * tracker. It publishes two tip-type rows, currency then percentage, through tipItems, and
 * rebuilds them when the screen loads, when the tip type changes and when loading toggles. Tapping
 * a row calls setTipType with that row's type. The submit lifecycle hooks and the page-view call
 * each send one analytics event from a coroutine on the view model scope.
 */
package app.tips.settip

import android.app.Application
import tipcalculation.TipCalculator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.CustomTipViewedEvent
import app.analytics.TipSavedEvent
import app.analytics.TipSavedFailedEvent
import app.analytics.TipSavedSuccessEvent
import app.booking.navigation2.DismissCustomTipReference
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import kotlinx.coroutines.launch
import bridator.TipItem
import tipupdate.UpdateTipUseCase
import tipselection.TipSelectionRepository
import tipvalidation.PushNotificationManager
import resources.string
import tiptype.TipType
import tracking.EventTracker as AnalyticsEventTracker
import tracking.EventTracker
import kotlinx.coroutines.Dispatchers

class SetCustomTipMenuViewModel(
        application: Application,
        tipRepository: TipSelectionRepository,
        percentageTipSubmitter: UpdateTipUseCase,
        currencyTipSubmitter: UpdateTipUseCase,
        percentageTipCalculator: TipCalculator,
        currencyTipCalculator: TipCalculator,
        tipValidator: PushNotificationManager,
        analyticsTracker: AnalyticsEventTracker,
        configurationRepository: ConfigurationRepository,
        dismissCustomTip: DismissCustomTipReference
) : SetTipViewModel(
        application = application,
        tipRepository = tipRepository,
        percentageTipSubmitter = percentageTipSubmitter,
        currencyTipSubmitter = currencyTipSubmitter,
        percentageTipCalculator = percentageTipCalculator,
        currencyTipCalculator = currencyTipCalculator,
        tipValidator = tipValidator,
        configurationRepository = configurationRepository,
        onDismiss = dismissCustomTip
) {

    /**
     * Kept here because the superclass is not given the tracker.
     */
    private val analyticsTracker: EventTracker = analyticsTracker

    override val initialText: String
        get() = string(R.string.custom_tips_screen_save)

    override val currentText: String
        get() = string(R.string.custom_tips_screen_placeholder)

    val tipItems = MutableLiveData<List<TipItem>>()

    override fun onLoaded() {
        updateTipTypes(true)
    }

    override fun onTipTypeChanged() {
        updateTipTypes(true)
    }

    /**
     * Rows are rebuilt before the superclass handles loading; for example, setLoading(true) posts
     * both rows with selectable set to false.
     */
    override fun setLoading(isLoading: Boolean) {
        updateTipTypes(enabled = !isLoading)
        super.setLoading(isLoading)
    }

    override fun onSubmitStarted() {
        // Tracking runs on Dispatchers.IO, so it does not block the caller.
        viewModelScope.launch(Dispatchers.IO) { analyticsTracker.track(TipSavedEvent) }
    }

    override fun onSubmitFailed() {
        viewModelScope.launch(Dispatchers.IO) { analyticsTracker.track(TipSavedFailedEvent) }
    }

    override fun onSubmitSuccess() {
        viewModelScope.launch(Dispatchers.IO) { analyticsTracker.track(TipSavedSuccessEvent) }
    }

    /**
     * Builds a fresh two-item list on each call; isSelected compares each row with the current
     * tipType, so exactly one row is marked when tipType is CURRENCY or PERCENTAGE.
     */
    fun updateTipTypes(enabled: Boolean) {
        // postValue lets this run off the main thread; if it is called several times before
        // delivery, observers see only the last list.
        tipItems.postValue(listOf(
                TipItem(
                        label = string(R.string.tip_type_currency_label),
                        priceText = getTipSuffix(TipType.CURRENCY),
                        selectable = enabled,
                        isSelected = tipType == TipType.CURRENCY,
                        action = { setTipType(TipType.CURRENCY) }
                ),
                TipItem(
                        label = string(R.string.tip_type_percentage_label),
                        priceText = getTipSuffix(TipType.PERCENTAGE),
                        selectable = enabled,
                        isSelected = tipType == TipType.PERCENTAGE,
                        action = { setTipType(TipType.PERCENTAGE) }
                )
        ))
    }

    /**
     * Not called from onLoaded, so the view event is tracked only when the caller invokes this.
     */
    fun onTrackPageView() {
        viewModelScope.launch(Dispatchers.IO) { analyticsTracker.track(CustomTipViewedEvent) }
    }
}
