package app.tips.settip

import android.app.Application
import androidx.activity.q_2
import androidx.lifecycle.l0_2
import androidx.lifecycle.viewModelScope
import app.analytics.CustomTipViewedEvent
import app.analytics.TipSavedEvent
import app.analytics.TipSavedFailedEvent
import app.analytics.TipSavedSuccessEvent
import app.booking.navigation2.DismissCustomTipReference
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import kotlinx.coroutines.launch
import listitems.TipItem
import logging.Logger
import messaging.Dialogs
import messaging.Messenger
import navigation.Navigator
import notifications.PushNotificationManager
import resources.string
import settings.TipType
import tracking.AnalyticsEventTracker
import tracking.EventTracker
import yx.o0_2

class SetCustomTipMenuViewModel(
        application: Application,
        navigator: Navigator,
        messenger: Messenger,
        dialogs: Dialogs,
        backPressedDispatcher: q_2,
        logger: Logger,
        pushNotificationManager: PushNotificationManager,
        analyticsTracker: AnalyticsEventTracker,
        configurationRepository: ConfigurationRepository,
        dismissCustomTip: DismissCustomTipReference
) : SetTipViewModel(
        application = application,
        navigator = navigator,
        messenger = messenger,
        dialogs = dialogs,
        backPressedDispatcher = backPressedDispatcher,
        logger = logger,
        pushNotificationManager = pushNotificationManager,
        configurationRepository = configurationRepository,
        dismissCustomTip = dismissCustomTip
) {

    private val analyticsTracker: EventTracker = analyticsTracker

    /**
     * Returns the save label rather than an amount.
     */
    override val initialText: String
        get() = string(R.string.custom_tips_screen_save)

    override val currentText: String
        get() = string(R.string.custom_tips_screen_placeholder)

    /**
     * Holds the two tip type rows, currency and percentage. Values are posted, so they can be set
     * from any thread.
     */
    val tipItems = l0_2<List<TipItem>>()

    override fun onLoaded() {
        updateTipTypes(true)
    }

    override fun onTipTypeChanged() {
        updateTipTypes(true)
    }

    /**
     * The tip type rows are disabled while loading, so the type cannot change in the middle of a
     * save.
     */
    override fun setLoading(isLoading: Boolean) {
        updateTipTypes(enabled = !isLoading)
        super.setLoading(isLoading)
    }

    override fun trackTipSavedEvent() {
        // Tracking runs on o0_2.b, so it does not block the caller.
        viewModelScope.launch(o0_2.b) { analyticsTracker.track(TipSavedEvent) }
    }

    override fun trackTipSavedFailedEvent() {
        viewModelScope.launch(o0_2.b) { analyticsTracker.track(TipSavedFailedEvent) }
    }

    override fun trackTipSavedSuccessEvent() {
        viewModelScope.launch(o0_2.b) { analyticsTracker.track(TipSavedSuccessEvent) }
    }

    fun updateTipTypes(enabled: Boolean) {
        // Exactly one row is selected when tipType is CURRENCY or PERCENTAGE. Each row's callback
        // sets its own type, which rebuilds the list through onTipTypeChanged.
        tipItems.postValue(listOf(
                TipItem(
                        label = string(R.string.tip_type_currency_label),
                        priceText = getTipSuffix(TipType.CURRENCY),
                        enabled = enabled,
                        selected = tipType == TipType.CURRENCY,
                        selectionChanged = { setTipType(TipType.CURRENCY) }
                ),
                TipItem(
                        label = string(R.string.tip_type_percentage_label),
                        priceText = getTipSuffix(TipType.PERCENTAGE),
                        enabled = enabled,
                        selected = tipType == TipType.PERCENTAGE,
                        selectionChanged = { setTipType(TipType.PERCENTAGE) }
                )
        ))
    }

    fun onTrackPageView() {
        viewModelScope.launch(o0_2.b) { analyticsTracker.track(CustomTipViewedEvent) }
    }
}
