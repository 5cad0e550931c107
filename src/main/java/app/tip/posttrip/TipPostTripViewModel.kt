package app.tip.posttrip

import android.app.Application
import app.navigation.Navigator
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fe.Ride
import java.text.NumberFormat
import java.util.Currency
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import tiptype.TipType

/**
 * The post-trip summary and tip: the ride, the tip options and the chosen tip, and the screen
 * state built from them.
 */
class TipPostTripViewModel(application: Application, val navigator: Navigator) : BaseViewModel(application) {
    val uiState = MutableStateFlow(TipScreenState())
    var ride: Ride? = null
    var tipType: TipType = TipType.CURRENCY
    var tipAmount: Double = 0.0
    var selectedTip: TipOption? = null
    var currency: String? = null

    var bridaTor: List<TipOption> = emptyList()
        set(value) {
            field = value
            uiState.update { it.copy(tipsList = value) }
        }

    fun setTipLoading(isLoading: Boolean) = uiState.update { it.copy(isLoadingCapturingTip = isLoading) }

    /** Shows the amount in the ride's currency; with an amount chosen, the tip can be sent. */
    fun updateTipDisplay(amount: Double) {
        val format = NumberFormat.getCurrencyInstance()
        currency?.let { format.currency = Currency.getInstance(it) }
        uiState.update { it.copy(currentTipAmount = format.format(amount), isSendTipButtonEnabled = true) }
    }

    fun onDismissClick() = navigator.dismiss()
}
