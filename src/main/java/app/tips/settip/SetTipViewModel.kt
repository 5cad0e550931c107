/*
 * Runs a tip-setting screen where the rider enters a tip as a percentage or as a currency amount.
 * load() posts the toolbar and fetches the currency code and the saved tip in parallel, then seeds
 * the tip type and amount and redraws the field. Each keystroke goes through onTipInputChanged,
 * which strips the suffix, passes the digits to the calculator for the current type, stores the
 * result and rewrites tipInputState with the suffix and cursor. The apply button in tipUiState is
 * enabled only when the tip differs from the loaded one and passes the validator; clicking it
 * submits through the matching use case on an IO coroutine. Subclasses supply the texts and the
 * submit callbacks.
 */
package app.tips.settip

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.app.Application as PassengerAppApplication
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.unitedtaxis.R
import configuration.ConfigurationRepository
import tipupdate.UpdateTipUseCase
import event.Event
import toolbar.NavigationIcon
import app.core.resolve
import tipcalculation.TipCalculator
import outcome.Result
import on.Result as Result2
import tipvalidation.PushNotificationManager
import rq.UnknownCouponResult
import search.ApplyButtonState
import search.TipScreenEvent
import tiptype.TipType
import tiptype.TipType.CURRENCY
import tiptype.TipType.PERCENTAGE
import tipselection.TipSelectionRepository
import toolbar.toToolbarTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Currency

/**
 * Each tip type has its own submitter and calculator, picked by tipType when a tip is calculated
 * or submitted.
 */
abstract class SetTipViewModel(
    application: Application,
    val tipRepository: TipSelectionRepository,
    val percentageTipSubmitter: UpdateTipUseCase,
    val currencyTipSubmitter: UpdateTipUseCase,
    val percentageTipCalculator: TipCalculator,
    val currencyTipCalculator: TipCalculator,
    val tipValidator: PushNotificationManager,
    val configurationRepository: ConfigurationRepository,
    val onDismiss: (() -> Unit)? = null
) : BaseViewModel(application) {

    /**
     * Holds the displayed text, with the suffix or prefix added, and the cursor position that
     * formatInput computes.
     */
    val tipInputState = mutableStateOf(TextFieldValue())
    val toolbarState = MutableLiveData<TipScreenEvent>()
    val tipUiState = MutableLiveData<ApplyButtonState>()

    /**
     * Stays null until load finishes; while null, formatting, recalculation and submission do
     * nothing.
     */
    var tipType: TipType? = null
    /**
     * Each type keeps its own last text, so switching type recalculates from the text stored for
     * that type.
     */
    var percentageText: String? = null
    var currencyText: String? = null
    var amount: Double? = null

    /**
     * Snapshot taken once in load; isTipValid disables the button while type and amount still
     * match it.
     */
    var initialTipType: TipType?=null
    var initialAmount: Double?=null
    /**
     * Cleared by the first keystroke, which replaces the loaded value instead of appending to it.
     */
    var isFirstInput = true
    /**
     * Must hold an ISO 4217 code before any currency formatting, because Currency.getInstance
     * rejects unknown codes; load joins the fetch before setting tipType.
     */
    var currencyCode = ""

    abstract val initialText: String

    abstract val currentText: String?

    abstract fun onSubmitStarted()

    abstract fun onSubmitFailed()

    abstract fun onSubmitSuccess()

    open fun onLoaded() {}

    open fun onTipTypeChanged() {}

    override fun requestDismiss() {
        onDismiss?.invoke()
    }

    init {
        // onClick reads tipType and the texts at click time, not when this state is built.
        tipUiState.value = ApplyButtonState(
            text = initialText,
            onClick = {
                onSubmitStarted()
                setLoading(true)
                viewModelScope.launch(Dispatchers.IO) {
                    // With no tip type, nothing is submitted, but invokeOnCompletion still clears
                    // the loading flag.
                    when(tipType) {
                        PERCENTAGE -> {
                            // An unparseable percentage ends the coroutine without calling
                            // onSubmitFailed; loading is still cleared.
                            val amount = percentageText?.toIntOrNull()
                                ?: return@launch
                            val submitResult = percentageTipSubmitter.submit(amount.toDouble())
                            // Only SignedOut and Failure are handled; SignedOut takes the success
                            // path, clearing the text and dismissing.
                            when(submitResult) {
                                is Result.SignedOut -> {
                                    percentageText = null
                                    onSubmitSuccess()
                                    requestDismiss()
                                }
                                is Result.Failure -> {
                                    onSubmitFailed()
                                    // postValue is used because this runs on an IO thread.
                                    navigateEvents.postValue(
                                        Event(UnknownCouponResult())
                                    )
                                }
                            }
                        }
                        CURRENCY -> {
                            val amount = currencyText?.let {
                                // NumberFormat.getInstance follows the default locale, so the
                                // decimal separator matches the device settings.
                                NumberFormat.getInstance().parse(it)?.toDouble()
                            } ?: return@launch
                            val submitResult = currencyTipSubmitter.submit(amount)
                            when(submitResult) {
                                is Result.SignedOut -> {
                                    currencyText = null
                                    onSubmitSuccess()
                                    requestDismiss()
                                }
                                is Result.Failure -> {
                                    onSubmitFailed()
                                    navigateEvents.postValue(
                                        Event(UnknownCouponResult())
                                    )
                                }
                            }
                        }
                        else -> {}
                    }
                }.invokeOnCompletion { setLoading(false) }
            }
        )
    }

    /**
     * The percentage suffix comes from a string resource; the currency one is the last character
     * of the symbol, so a symbol of "US$" gives "$".
     */
    fun getTipSuffix(tipType: TipType?): String {
        return when (tipType) {
            PERCENTAGE -> {
                resolve(R.string.generic_percentage)
            }
            CURRENCY -> {
                Currency.getInstance(currencyCode).symbol?.lastOrNull()?.toString().orEmpty()
            }
            else -> {
                ""
            }
        }
    }
    /**
     * Percentage values get the suffix appended and currency values get it prepended; the check
     * stops it from being added twice.
     */
    fun formatInput(input: String?) {
        var inputCurrency = input.orEmpty()
        inputCurrency = if (tipType == PERCENTAGE) {
            if (inputCurrency.endsWith(getTipSuffix(tipType))){
                inputCurrency
            } else {
                inputCurrency+getTipSuffix(tipType)
            }
        } else if (tipType == CURRENCY) {
            if (inputCurrency.startsWith(getTipSuffix(tipType))){
                inputCurrency
            } else {
                getTipSuffix(tipType)+inputCurrency
            }
        } else {
            inputCurrency
        }

        // For a percentage the cursor goes just before the one-character suffix, e.g. "15%" puts
        // it at 2, so typed digits land before "%".
        val selection = if (tipType == PERCENTAGE) {
            inputCurrency.length - 1
        } else {
            inputCurrency.length
        }
        tipInputState.value = TextFieldValue(
            inputCurrency,
            TextRange(selection, selection)
        )
    }

    fun isTipValid() = if (tipType == initialTipType && initialAmount == amount) {
        false
    } else {
        when (tipType) {
            CURRENCY -> tipValidator.isAmountValid(currencyText?.let {
                NumberFormat.getInstance().parse(it)?.toDouble()
            })
            PERCENTAGE -> tipValidator.isPercentageValid(percentageText?.toIntOrNull())
            else -> false
        }
    }

    fun load() {
        toolbarState.postValue(TipScreenEvent(
            navigationIcon = NavigationIcon(
                resId = R.drawable.ic_arrow_left,
                onClick = ::requestDismiss
            ),
            title = currentText?.toToolbarTitle()
        ))

        // currencyCode is written on this coroutine and read after join in the next one.
        val currencyCodeJob = viewModelScope.launch(Dispatchers.IO) {
            // This fetch runs on its own coroutine, in parallel with the tip load; the second
            // coroutine waits for it before recalculateTip uses currencyCode.
            currencyCode = configurationRepository.fetchCurrencyCode()
        }
        // selectTab(2) is called while loading, and selectTab(0) on either result.
        selectTab(2)
        viewModelScope.launch(Dispatchers.IO) {
            val result = tipRepository.loadTip(forceRefresh = true)
            currencyCodeJob.join()
            if (result is Result2.Success) {
                tipType = result.value.details.type
                // amountAsType is the stored value in the saved type's units, e.g. 10.0 becomes
                // "10.0" for recalculateTip.
                amount = result.value.details.amountAsType
                initialTipType = tipType
                initialAmount = amount
                recalculateTip(amount.toString())
                selectTab(0)
            } else if (result is Result2.Failure) {
                // On failure the screen falls back to percentage with no amount and no initial
                // snapshot.
                tipType = PERCENTAGE
                selectTab(0)
            }
            onLoaded()
            // Calls setTipType again so the stored text is recalculated and the button state is
            // posted after onLoaded.
            tipType?.let {
                setTipType(it)
            }
        }
    }

    /**
     * Formats amount in currency format and returns textual representation
     */
    fun calculateCurrencyTip(current: String, eventText: String): String? {
        // The upper limit comes from an integer resource and is passed to the calculator.
        val maxAmount = getApplication<PassengerAppApplication>()
            .resources.getInteger(R.integer.currency_max_amount)
        // When the calculator returns null, currencyText is left unchanged and returned as it was.
        currencyTipCalculator.calculate(current, eventText, maxAmount, currencyCode)?.let {
            currencyText = it
            amount = currencyText?.toDoubleOrNull()
            formatInput(currencyText)
        }
        return currencyText
    }

    /**
     * Formats percentage tip and returns textual representation
     */
    fun calculatePercentageTip(current: String, percentage: String): String? {
        val maxAmount = getApplication<PassengerAppApplication>()
            .resources.getInteger(R.integer.percentage_max_amount)
        // Same flow as the currency case, but with the percentage limit and percentageText.
        percentageTipCalculator.calculate(current, percentage, maxAmount, currencyCode)?.let {
            percentageText = it
            amount = percentageText?.toDoubleOrNull()
            formatInput(percentageText)
        }
        return percentageText
    }

    /**
     * Recalculates tip with the same amount but in different [TipType] format
     */
    fun recalculateTip(current: String?): String? {
        // An empty current value makes the calculator treat the text as a fresh value; a null text
        // is treated as "0".
        return when (tipType) {
            CURRENCY -> calculateCurrencyTip("", current ?: "0")
            PERCENTAGE -> calculatePercentageTip("", current ?: "0")
            else -> null
        }
    }

    /**
     * Pass user input here, it will be parsed, formatted and shown to the user
     */
    fun onTipInputChanged(newInput: String) {
        var newInput = newInput
        if (isFirstInput) {
            isFirstInput = false
            // The first input replaces the default value instead of being appended to it
            when (tipType) {
                CURRENCY -> {
                    // The first currency keystroke keeps only the typed character, e.g. "$0.005"
                    // becomes "0.5".
                    newInput = "0." + newInput.takeLast(1)
                }
                PERCENTAGE -> {
                    var newInputCurrency = "0"
                    try {
                        // The typed digit sits before the suffix, so the second-to-last character
                        // is taken, e.g. "05%" gives "5"; shorter input falls back to "0".
                        newInputCurrency = newInput.subSequence(
                            newInput.length - 2,
                            newInput.length - 1
                        ).toString()
                    } catch (e: StringIndexOutOfBoundsException) {
                        // just input "0"
                    }
                    newInput = newInputCurrency
                }
                else -> {}
            }
        }
        // The suffix is removed from both texts so the calculator sees only the number.
        newInput = newInput.replace(getTipSuffix(tipType),"")
        val currentText = (tipInputState.value.annotatedString.text.replace(getTipSuffix(tipType),""))
        if (newInput.isNotBlank()) {
            when (tipType) {
                // The returned text is formatted again, which gives the same field value because
                // the prefix check prevents duplication.
                CURRENCY -> calculateCurrencyTip(currentText, newInput)?.let { formatInput(it) }
                PERCENTAGE -> {
                    val percentage = newInput.filter { it.isDigit() }
                    // A displayed "0" is replaced rather than extended, so typing 7 gives "7"
                    // instead of "07".
                    if (currentText != "0") {
                        calculatePercentageTip(currentText, percentage)?.let { formatInput(it) }
                    } else {
                        calculatePercentageTip("", percentage)?.let { formatInput(it) }
                    }
                }
                else -> {}
            }
        } else {
            // Clearing the field resets the current type's value to "0".
            when (tipType) {
                CURRENCY -> calculateCurrencyTip("", "0")
                PERCENTAGE -> calculatePercentageTip("", "0")
                else -> {}
            }
        }
        tipUiState.postValue(tipUiState.value?.copy(isEnabled = isTipValid()))
    }

    /**
     * Recalculates using the text stored for the new type, then lets subclasses react and
     * refreshes the button.
     */
    @JvmName("changeTipType") fun setTipType(newType: TipType) {
        tipType = newType
        when (newType) {
            CURRENCY -> recalculateTip(currencyText)
            PERCENTAGE -> recalculateTip(percentageText)
            else -> {}
        }
        onTipTypeChanged()

        tipUiState.postValue(tipUiState.value?.copy(isEnabled = isTipValid()))
    }

    /**
     * Copies the current button state so only the loading flag changes; does nothing until the
     * state is set in init.
     */
    open fun setLoading(loading: Boolean) {
        tipUiState.postValue(tipUiState.value?.copy(isLoading = loading))
    }

}
