package app.tips.settip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.TipRefreshRequest
import app.analytics.TipUpdateRequest
import app.analytics.TipUpdatedRequest
import app.booking.navigation2.CustomTipFunction
import app.booking.navigation2.DefaultTipDismissFunction
import com.belronex.unitedtaxis.R
import configuration.ClientConfigRepository
import datastore.DataStore
import formatting.AmountFormatter
import formatting.LocaleFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import routing.Router
import search.ApplyButtonState
import search.TipScreenEvent
import tipitems.TipItem
import tipitems.TipItemType
import tipmodel.Tip
import bridator.BridaTorViewModel
import tracking.AnalyticsEventTracker
import tracking.EventTracker
import userstate.NetworkState
import userstate.UserInfo

class SetDefaultTipMenuViewModel(
    applicationContext: Application,
    dataStore: DataStore,
    router: Router,
    amountFormatter: AmountFormatter,
    localeFormatter: LocaleFormatter,
    userInfo: UserInfo,
    networkState: NetworkState,
    configurationRepository: ClientConfigRepository,
    tipUseCase: AnalyticsEventTracker,
    onConfirm: CustomTipFunction,
    onNavigateBack: DefaultTipDismissFunction
) : BridaTorViewModel(
    applicationContext = applicationContext,
    dataStore = dataStore,
    router = router,
    amountFormatter = amountFormatter,
    localeFormatter = localeFormatter,
    userInfo = userInfo,
    networkState = networkState,
    clientConfigRepository = configurationRepository
) {

    /**
     * Holds the user's unsaved choice; null means nothing has been picked on this screen.
     */
    var pendingTip: Tip? = null
    private val tipUseCase: EventTracker = tipUseCase
    private val onConfirm: () -> Unit = onConfirm
    private val onNavigateBack: () -> Unit = onNavigateBack

    val tipListHolder = MutableLiveData<TipScreenEvent>()
    val screenState = MutableLiveData<ApplyButtonState>()

    init {
        screenState.value = ApplyButtonState(
            buttonLabel = getString(R.string.default_tips_screen_save),
            showLoading = false,
            isEnabled = false,
            onApplyClick = TipAmountListener(this)
        )
    }

    override fun requestDismiss() {
        onNavigateBack()
    }

    override fun setRefreshing(refreshing: Boolean) {
        val tipValues = tipValues
        // A pending choice the user has not saved yet takes precedence over the stored tip when
        // marking the selected item.
        val currentTips = pendingTip ?: selectedTip

        val items = tipValues.mapIndexed { index, tip ->
            TipItem(
                label = formatTipLabel(tip),
                selectable = true,
                selected = tip == currentTips,
                action = TipSelectedAction(this, tip, index),
                type = TipItemType.TIP_VALUE
            )
        }

        // With no preset values there is no list at all, so the "other" entry is only appended
        // after at least one preset.
        val customTipValues = if (items.isNotEmpty()) {
            // When the current tip is not one of the preset values, the "other" entry is the selected one
            val matchesPreset = tipValues.any { it == currentTips }
            val label = if (!matchesPreset) {
                getString(R.string.elnoVia_screen_button_tips, formatTipLabel(selectedTip))
            } else {
                getString(R.string.elnoVia_screen_tips_other_entry)
            }

            // The "other" entry is selected exactly when no preset equals the current choice, so
            // at most one item is ever marked selected.
            items + TipItem(
                label = label,
                selectable = true,
                selected = !matchesPreset,
                action = ClearSelectedTipAction(this),
                type = TipItemType.TIP_OTHER
            )
        } else {
            emptyList()
        }

        // postValue is used so this may be called from a background thread; observers may only see
        // the latest of several quick posts.
        tipValuesLiveData.postValue(customTipValues)

        // The button keeps its label and click listener from init; only loading and enabled
        // change, and Save is enabled only when the pending choice differs from the saved tip.
        screenState.postValue(screenState.value?.let {
            val hasChanges = currentTips != selectedTip
            it.copy(showLoading = false, isEnabled = hasChanges)
        })
    }

    override fun onRefreshError() {
        // After a failed load, the screen falls back to the first tab.
        selectTab(0)
    }

    override fun onUpdateError() {
        // The item list is rebuilt on failure, which makes the items selectable again and clears
        // the loading state that the save click set.
        setRefreshing(true)

        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.track(TipUpdateRequest)
        }
    }

    override fun onUpdateCompleted() {
        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.track(TipUpdatedRequest)
        }

        // Unlocks the items that were locked when Save was tapped.
        tipValuesLiveData.postValue(tipValuesLiveData.value?.map { item ->
            item.copy(selectable = true)
        })

        // Saving succeeded, so there is nothing left to save until the user picks another tip.
        screenState.postValue(screenState.value?.copy(showLoading = false, isEnabled = false))
    }

    override fun onRetry() {
        super.onRetry()

        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.track(TipRefreshRequest)
        }
    }
}
