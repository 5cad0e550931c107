/*
 * Loads the list of tips and the currently set tip from repositories, and turns a tip into a label
 * chosen by its type. It also submits a changed tip through one of two update use cases, again
 * chosen by type. onRetry starts the loading and fills the shared selectedTip, tipValues and
 * currencyCode fields, and subclasses react through setRefreshing and the open hooks.
 */
package bridator

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import aj.TipValuesRepository
import com.belronex.passengerapp.presentation.base.BaseViewModel
import ff.ConfigurationRepository
import tipupdate.UpdateTipUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.currency.CurrencyFormatter
import mm.DiscountFormatter
import outcome.Result as CompletionResult
import on.Result
import tiptype.TipType
import tipselection.TipSelectionRepository
import ze.Tip

abstract class BridaTorViewModel(
    application: Application,
    private val fetchTipValueUseCase: TipSelectionRepository,
    private val fetchTipValuesUseCase: TipValuesRepository,
    private val tipAmountFormatter: DiscountFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val updateCurrencyTipUseCase: UpdateTipUseCase,
    private val updatePercentTipUseCase: UpdateTipUseCase,
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel(application) {
    /**
     * Replaced on every fetchSetTipValue call and set to null when that load fails.
     */
    var selectedTip: Tip? = null
    protected val tipValues = ArrayList<Tip>()
    val tipValuesLiveData = MutableLiveData<List<TipItem>>()
    /**
     * Keeps its initial value until onRetry's first coroutine stores the fetched code, and
     * formatTipLabel reads whatever value is there at call time.
     */
    protected var currencyCode = ""

    abstract fun setRefreshing(isRefreshing: Boolean)

    internal suspend fun fetchSetTipValue() {
        selectedTip = when (val result = fetchTipValueUseCase.loadTip(false)) {
            is Result.Success -> {
                Tip(result.data.details)
            }
            is Result.Failure -> null
        }
    }

    internal suspend fun fetchTipValues() {
        when (val result = fetchTipValuesUseCase.fetchTipValues()) {
            is Result.Success -> {
                // Clearing before adding replaces the list rather than appending to it, and a
                // failed fetch leaves the previous list untouched.
                tipValues.clear()
                tipValues.addAll(result.data)
            }
            is Result.Failure -> {
                // no-op
            }
        }
    }

    /**
     * Returns an empty string when the tip or its amount is null, or when the type is neither
     * CURRENCY nor PERCENTAGE.
     */
    protected fun formatTipLabel(selectedTip: Tip?): String {
        return when (val tipAmount = selectedTip?.amount) {
            null -> {
                ""
            }
            else -> {
                when (tipAmount.type) {
                    TipType.CURRENCY -> {
                        // toInt truncates toward zero, so an amount of 2.75 is formatted as 2, and
                        // a null amount passes null to the formatter.
                        currencyFormatter.format(tipAmount.amountAsType?.toInt())
                    }
                    TipType.PERCENTAGE -> {
                        // Formatted as a percentage; the currency code plays no part.
                        tipAmountFormatter.format(tipAmount.amountAsType ?: 0.0, currencyCode) ?: ""
                    }
                    else -> {
                        ""
                    }
                }
            }
        }
    }

    protected fun getString(id: Int, vararg args: Any): String = getApplication<Application>().getString(id, *args)

    protected open fun onRefreshError() {
        // no-op
    }

    protected open fun onUpdateError() {
        setRefreshing(true)
    }

    protected open fun onUpdateCompleted() {
        // no-op
    }

    fun updateTip(selectedTip: Tip?) {
        when (val tipAmount = selectedTip?.amount) {
            null -> {
                // no-op
            }
            else -> {
                // A tip without a typed amount returns before any coroutine is launched.
                val amount = tipAmount.amountAsType ?: return
                // Submission and the hooks below run on the IO dispatcher, not the main thread.
                viewModelScope.launch(Dispatchers.IO) {
                    val result = when (tipAmount.type) {
                        TipType.CURRENCY -> {
                            updateCurrencyTipUseCase.submit(amount)
                        }
                        TipType.PERCENTAGE -> {
                            updatePercentTipUseCase.submit(amount)
                        }
                        else -> {
                            // no-op
                            return@launch
                        }
                    }

                    // The selected tip is reloaded before onUpdateCompleted so that the hook sees
                    // the refreshed value, and any outcome other than SignedOut or Failure is
                    // ignored.
                    if (result is CompletionResult.SignedOut) {
                        fetchSetTipValue()
                        onUpdateCompleted()
                    } else {
                        if (result is CompletionResult.Failure) {
                            onUpdateError()
                        }
                    }
                }
            }
        }
    }

    override fun onRetry() {
        viewModelScope
            .launch(Dispatchers.IO) {
                currencyCode = configurationRepository.fetchCurrencyCode()
            }
        // Runs independently of the currency-code coroutine above, so the tips may load before or
        // after currencyCode is set.
        viewModelScope
            .launch(Dispatchers.IO) {
                fetchTipValues()
                fetchSetTipValue()
            }
            .invokeOnCompletion {
                setRefreshing(true)
                onRefreshError()
            }
    }
}
