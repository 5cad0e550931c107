/*
 * Data for the tip flow comes in through loadTipData. It reads the followed ride, the currency and
 * the tip values into the view model, then publishes them in one screen-state update.
 * ProcessTipAmountUseCase checks a tip before it is paid, and failures reach the passenger as a
 * toast posted to the main thread. A Google Pay request only moves the screen to its error step.
 */
package app.tip.posttrip

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.config.AppConfig
import com.belronex.unitedtaxis.R
import fe.PaymentInfo
import fe.Ride
import kotlinx.coroutines.flow.update
import navigation.NavGraph
import on.DataResult
import on.Result
import tiptype.TipType
import tipvalidation.TipValidator

/** Where the post-trip tip page leaves to: [dismiss] closes it; [navigate] goes to one of the app's graphs. */
interface TipNavigator {
    fun dismiss()
    fun navigate(graph: NavGraph, args: Bundle?)
}

/** The tip as it is checked before it is paid. */
data class CalculateTipDetails(
    val description: String?, val businessId: String?, val email: String?, val cost: Double, val cardInfo: PaymentInfo?,
    val tipAmount: Double, val tipType: TipType, val tipPercent: Double,
)

/** The check's answer: whether the tip may be paid, and the amount (money) to pay. */
data class TipAmountCheck(val success: Boolean?, val tipDetails: Double?)

/** Checks a tip before it is paid: it must be some money, as the tip validator has it (a custom amount of nothing is refused). */
class ProcessTipAmountUseCase(private val validator: TipValidator) {
    /**
     * The amount comes back only when it is valid; e.g. a tipAmount of 5.0 that is accepted gives
     * (true, 5.0), and one that is refused gives (false, null). The other fields take no part in
     * the check.
     */
    operator fun invoke(details: CalculateTipDetails) =
        if (validator.isAmountValid(details.tipAmount)) TipAmountCheck(true, details.tipAmount) else TipAmountCheck(false, null)
}

/** The business the app books for (its tenant). */
class ServiceManager(private val appConfig: AppConfig) {
    fun getBusinessId(): String = appConfig.tenant()
}

/** The signed-in user's details as the app holds them. */
class PreferencesHelper(private val users: user.UserRepository) {
    class UserDetails(val properties: Properties)
    class Properties(val emailAddress: String?)

    /**
     * Builds a new UserDetails on each call, so it never returns null; the email is read from the
     * repository every time.
     */
    suspend fun getUserDetails(): UserDetails? = UserDetails(Properties(users.getEmail()))
}

/** Tells the passenger that something went wrong, from any thread. */
class SnackbarHandler(private val context: Context) {
    fun showErrorSnackBar() {
        // Posting to the main looper lets callers on any thread show the toast; the message is
        // always the generic error title.
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, R.string.generic_error_title, Toast.LENGTH_SHORT).show() }
    }
}

/** What the ride's bill says on the bank statement. */
class Billing(val description: String?)

val Ride.billing: Billing? get() = paymentInfo?.let { Billing(it.bankStatementDescriptor) }

/**
 * Loads the finished ride (the followed one; [bookingId], when given, must be it) and the tip values, and shows them;
 * the values' type (money or percent of the fare) is the tip's type.
 */
suspend fun TipPostTripViewModel.loadTipData(bookingId: String?) {
    // A failed result, or a followed ride whose id differs from a given bookingId, leaves ride
    // null; e.g. a followed ride "A" with bookingId "B" gives null, and with bookingId null gives
    // ride A.
    val ride = (ridesRepository.getTrackedRide() as? DataResult.Succeeded)?.value?.takeIf { bookingId == null || it.id == bookingId }
    this.ride = ride
    // Set before the options are built, because the money labels below go through formatMoney,
    // which reads it.
    currency = configurationRepository.getCurrencyCode()
    cardInfoHolder.value = ride?.paymentInfo
    val values = (tipValuesRepository.fetchTipValues() as? Result.Success)?.value.orEmpty().mapNotNull { it.amount }
    // The first value's type decides tipType for the whole list; with no values it stays CURRENCY.
    tipType = values.firstOrNull()?.type ?: TipType.CURRENCY
    // Each label follows its own value's type; e.g. a percentage of 10.0 shows as "10%". Values
    // without amountAsType are skipped, and assigning bridaTor also copies the list into
    // uiState.tipsList.
    bridaTor = values.mapNotNull { value ->
        value.amountAsType?.let { TipOption(it, if (value.type == TipType.PERCENTAGE) "${it.toInt()}%" else formatMoney(it), false) }
    }
    // One update ends loading and fills the header. Without a ride, tipping is not allowed and the
    // texts are empty, and dispatchId falls back to the ride id, then to an empty string.
    uiState.update {
        it.copy(isLoading = false, driverName = ride?.passenger?.name.orEmpty(), dispatchId = ride?.dispatchId ?: ride?.id.orEmpty(),
            cardName = ride?.paymentInfo?.cardLast4.orEmpty(), tipType = tipType, isTipAllowed = ride != null)
    }
}

/** Google Pay isn't available here: a tip paid with it is not taken (the error step). */
fun TipPostTripViewModel.requestGooglePayPayment(paymentJson: String) =
    uiState.update { it.copy(isLoading = false, tipState = TipState.ERROR) }
