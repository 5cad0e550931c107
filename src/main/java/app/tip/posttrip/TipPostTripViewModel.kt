/*
 * Keeps the screen state in one MutableStateFlow and changes it only by copy through update, so
 * concurrent writers don't overwrite each other's fields. loadTipData fills the plain vars ride,
 * tipType and currency, along with the options. Assigning bridaTor also pushes the options into
 * the screen state. formatMoney depends on currency having been set first.
 */
package app.tip.posttrip

import aj.TipValuesRepository
import android.app.Application
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fe.PaymentInfo
import fe.Ride
import ff.ConfigurationRepository
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import rides.RidesRepository
import tiptype.TipType

/**
 * The post-trip summary and tip: the ride, the tip options and the chosen tip, and the screen
 * state built from them. The chosen tip is checked ([processTipAmountUseCase]) and paid
 * ([processTipPaymentUseCase]) from the confirm step.
 */
class TipPostTripViewModel(
    application: Application,
    val navigator: TipNavigator,
    val ridesRepository: RidesRepository,
    val tipValuesRepository: TipValuesRepository,
    val configurationRepository: ConfigurationRepository,
    val processTipAmountUseCase: ProcessTipAmountUseCase,
    val processTipPaymentUseCase: suspend (Double) -> outcome.Result,
    val serviceManager: ServiceManager,
    val preferencesHelper: PreferencesHelper,
    val snackbarHandler: SnackbarHandler,
) : BaseViewModel(application) {
    val uiState = MutableStateFlow(TipScreenState())
    /** The screen state under the name the fragment reads it by. */
    val screenState get() = uiState
    /** How the ride was paid: the card the tip is paid with. */
    val cardInfoHolder = MutableStateFlow<PaymentInfo?>(null)
    var ride: Ride? = null
    var tipType: TipType = TipType.CURRENCY
    var tipAmount: Double = 0.0
    var selectedTip: TipOption? = null
    /**
     * Null until loadTipData sets it; until then, formatMoney uses the default locale's currency.
     */
    var currency: String? = null

    /**
     * The setter keeps the field and uiState.tipsList in step; assigning an equal list emits
     * nothing new, because the copied state is equal.
     */
    var bridaTor: List<TipOption> = emptyList()
        set(value) {
            field = value
            uiState.update { it.copy(tipsList = value) }
        }

    /**
     * setLoading covers the whole page, while setTipLoading sets isLoadingCapturingTip for the tip
     * being paid.
     */
    fun setLoading(isLoading: Boolean) = uiState.update { it.copy(isLoading = isLoading) }

    fun setTipLoading(isLoading: Boolean) = uiState.update { it.copy(isLoadingCapturingTip = isLoading) }

    /** Shows the amount in the ride's currency; with an amount chosen, the tip can be sent. */
    fun updateTipDisplay(amount: Double) {
        // Enables the send button for any amount passed in; the check itself comes later, through
        // processTipAmountUseCase.
        uiState.update { it.copy(currentTipAmount = formatMoney(amount), isSendTipButtonEnabled = true) }
    }

    fun formatMoney(amount: Double): String {
        // A new formatter on each call, in the default locale; e.g. currency "EUR" and amount 5.0
        // in US English give "€5.00". A code that Currency does not know throws
        // IllegalArgumentException.
        val format = NumberFormat.getCurrencyInstance()
        currency?.let { format.currency = Currency.getInstance(it) }
        return format.format(amount)
    }

    /**
     * Leaves the page through the navigator without resetting any state first.
     */
    fun onDismissClick() = navigator.dismiss()

    /** The page keeps nothing running that a pause would stop. */
    fun onPaused() = Unit
}
