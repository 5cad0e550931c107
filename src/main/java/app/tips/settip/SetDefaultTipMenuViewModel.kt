/*
 * Drives a screen for choosing a default tip, built on BridaTorViewModel. setRefreshing combines
 * tipValues with the pending or saved tip into a list of TipItem rows that ends in an "other" row.
 * It posts that list to tipValuesLiveData and enables the save button only when the pending choice
 * differs from selectedTip. Pressing save runs TipAmountListener, which locks the rows and calls
 * updateTip. onUpdateCompleted and onUpdateError then unlock the rows and record an analytics
 * event on the IO dispatcher.
 */
package app.tips.settip

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.TipRefreshRequest
import app.analytics.TipUpdateRequest
import app.analytics.TipUpdatedRequest
import com.belronex.unitedtaxis.R
import aj.TipValuesRepository
import app.currency.CurrencyFormatter
import ff.ConfigurationRepository
import mm.DiscountFormatter
import tipselection.TipSelectionRepository
import tipupdate.UpdateTipUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import search.ApplyButtonState
import search.TipScreenEvent
import bridator.TipItem
import bridator.TipItemType
import ze.Tip
import bridator.BridaTorViewModel
import tracking.EventTracker

class SetDefaultTipMenuViewModel(
    applicationContext: Application,
    tipRepository: TipSelectionRepository,
    tipValuesRepository: TipValuesRepository,
    tipAmountFormatter: DiscountFormatter,
    currencyFormatter: CurrencyFormatter,
    updateCurrencyTipUseCase: UpdateTipUseCase,
    updatePercentTipUseCase: UpdateTipUseCase,
    configurationRepository: ConfigurationRepository,
    tipUseCase: EventTracker,
    onConfirm: () -> Unit,
    onNavigateBack: () -> Unit
) : BridaTorViewModel(
    application = applicationContext,
    fetchTipValueUseCase = tipRepository,
    fetchTipValuesUseCase = tipValuesRepository,
    tipAmountFormatter = tipAmountFormatter,
    currencyFormatter = currencyFormatter,
    updateCurrencyTipUseCase = updateCurrencyTipUseCase,
    updatePercentTipUseCase = updatePercentTipUseCase,
    configurationRepository = configurationRepository
) {

    /**
     * The choice the user has tapped but not yet saved. While it is null the saved selectedTip is
     * shown, and TipAmountListener does nothing.
     */
    var pendingTip: Tip? = null
    internal val tipUseCase: EventTracker = tipUseCase
    internal val onConfirm: () -> Unit = onConfirm
    private val onNavigateBack: () -> Unit = onNavigateBack

    val tipListHolder = MutableLiveData<TipScreenEvent>()
    val screenState = MutableLiveData<ApplyButtonState>()

    init {
        // The button starts disabled with no loading indicator, because nothing pending differs
        // from the saved tip yet.
        screenState.value = ApplyButtonState(
            text = getString(R.string.default_tips_screen_save),
            isLoading = false,
            isEnabled = false,
            onClick = TipAmountListener(this)
        )
    }

    override fun requestDismiss() {
        onNavigateBack()
    }

    public override fun setRefreshing(refreshing: Boolean) {
        val tipValues = tipValues
        // A pending choice takes precedence over the saved one, so the highlighted row follows
        // unsaved taps.
        val currentTips = pendingTip ?: selectedTip

        val items = tipValues.mapIndexed { index, tip ->
            TipItem(
                label = formatTipLabel(tip),
                selectable = true,
                isSelected = tip == currentTips,
                action = TipSelectedAction(this, tip, index),
                type = TipItemType.TIP_VALUE
            )
        }

        // With no preset values, no "other" row is added either, so an empty list is posted.
        val customTipValues = if (items.isNotEmpty()) {
            // When the current tip is not one of the preset values, the "other" entry is the selected one
            val matchesPreset = tipValues.any { it == currentTips }
            val label = if (!matchesPreset) {
                getString(R.string.elnoVia_screen_button_tips, formatTipLabel(selectedTip))
            } else {
                getString(R.string.elnoVia_screen_tips_other_entry)
            }

            items + TipItem(
                label = label,
                selectable = true,
                isSelected = !matchesPreset,
                action = ClearSelectedTipAction(this),
                type = TipItemType.TIP_OTHER
            )
        } else {
            emptyList()
        }

        tipValuesLiveData.postValue(customTipValues)

        // If screenState has no value, null is posted. For example, saved 10% and pending 15%
        // enables the button; a null pending tip makes currentTips equal selectedTip, which
        // disables it.
        screenState.postValue(screenState.value?.let {
            val hasChanges = currentTips != selectedTip
            it.copy(isLoading = false, isEnabled = hasChanges)
        })
    }

    override fun onRefreshError() {
        selectTab(0)
    }

    override fun onUpdateError() {
        // Rebuilding the list makes every row selectable again after TipAmountListener locked them
        // for the save.
        setRefreshing(true)

        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.track(TipUpdateRequest)
        }
    }

    override fun onUpdateCompleted() {
        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.track(TipUpdatedRequest)
        }

        // This unlocks the rows that were locked during the save. The button is then disabled,
        // since the saved tip now matches what was chosen.
        tipValuesLiveData.postValue(tipValuesLiveData.value?.map { item ->
            item.copy(selectable = true)
        })

        screenState.postValue(screenState.value?.copy(isLoading = false, isEnabled = false))
    }

    override fun onRetry() {
        super.onRetry()

        viewModelScope.launch(Dispatchers.IO) {
            tipUseCase.track(TipRefreshRequest)
        }
    }
}
