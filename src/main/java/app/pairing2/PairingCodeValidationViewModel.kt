/*
 * Drives the pairing-code screen: it holds the entered code, driver details and busy flags as
 * LiveData, derives the submit and resend button states from them, and runs resend and validation
 * requests in viewModelScope. Button states are MediatorLiveData fed by observer classes that
 * ignore the value they receive and call computeSubmitState or isResendAllowed, so each flag
 * change re-posts a full recomputation. A resend sets canResend false; its completion handler
 * starts a 30-second Timer whose task sets it back to true. setPairingInfo should run first, since
 * both requests send the stored pairing id.
 */
package app.pairing2

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.PairingCodeAccepted
import app.analytics.PairingCodeRejected
import app.analytics.PairingCodeResendFailed
import app.analytics.PairingCodeResent
import app.analytics.PairingRetryTapped
import app.autocomplete.ButtonState
import app.booking.navigation2.NavigateToRetry
import app.booking.navigation2.NavigateToSupport
import rq.UnknownCouponResult
import app.compat.ErrorMessage
import event.Event
import app.pairing.PairingRepository
import strings.StringResolver
import name.validation.StringValidator
import tracking.EventTracker
import app.pairing2.CodeValidationDriverInfoViewModel as DriverInfoState
import app.verification.PairingValidator
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PairPayCodeValidationFeedback
import com.belronex.passengerapp.presentation.base.PropertyViewState
import com.belronex.passengerapp.presentation.base.ErrorDetail
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.passengerapp.presentation.base.trackEventSuspend
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Timer
import app.validation.PairingValidationResult
import app.validation.ResendPairingCodeResult

internal class PairingCodeValidationViewModel(
    application: Application,
    private val codeValidator: StringValidator,
    private val pairingRepository: PairingRepository,
    private val pairingValidator: PairingValidator,
    internal val errorHandler: EventTracker,
    private val onSuccess: () -> Unit,
    private val onRetry: () -> Unit,
    private val dismissAction: suspend () -> Unit,
) : BaseViewModel(application) {

    /**
     * Both stay null until setPairingInfo; a null pairingId is passed as is to resend and
     * validate.
     */
    private var pairingId: String? = null
    private var pairingInfo: DomainPairingInfo? = null

    /**
     * canResend stays false from a resend's start until the timer fires; isSubmitting is true
     * while a resend is in flight.
     */
    internal val canResend = MutableLiveData(true)
    internal val isSubmitting = MutableLiveData(false)
    internal val isVerifying = MutableLiveData(false)
    val screenState = MutableLiveData<DriverInfoState>()
    val pairingCode = MutableLiveData("")

    init {
        MutableLiveData<Int>().value = 4
    }

    val errorMessage = MutableLiveData<ErrorMessage>()
    val submitButtonState: MediatorLiveData<ButtonState>
    val resendButtonState = MediatorLiveData<Boolean>()

    /**
     * Kept so onPairingValidateSuccess and requestDismiss can cancel a pending re-enable of
     * resend.
     */
    internal var dismissTimer: Timer? = null
    /**
     * Set when a resend is Blocked; while it is true, TimerStartOnError schedules nothing, so
     * canResend stays false.
     */
    internal var timerDisabled: Boolean = false

    init {
        // Each source re-derives the whole state, so the order in which flags change does not
        // matter; postValue delivers the new state to observers later, on the main thread.
        submitButtonState = MediatorLiveData<ButtonState>().also { submitButtonState ->
            submitButtonState.addSource(isSubmitting, DriverInfoUpdater(submitButtonState, this@PairingCodeValidationViewModel))
            submitButtonState.addSource(isVerifying, SubmitButtonStateObserver(submitButtonState, this@PairingCodeValidationViewModel))
            submitButtonState.addSource(pairingCode, PairingCodeChangeObserver(submitButtonState, this@PairingCodeValidationViewModel))

            val tabZeroVisible = MediatorLiveData<Boolean>()
            tabZeroVisible.addSource(isSubmitting, PairingButtonEnabledUpdater(tabZeroVisible, this@PairingCodeValidationViewModel))
            tabZeroVisible.addSource(isVerifying, PairingLoadingUpdater(tabZeroVisible, this@PairingCodeValidationViewModel))


            // Example: a resend sets canResend false, so this posts false; 30 000 ms after the
            // resend completes, DismissTimerTask sets canResend true and this posts true if the
            // screen is idle.
            resendButtonState.addSource(canResend, ResendTimerObserver(resendButtonState, this@PairingCodeValidationViewModel))
            resendButtonState.addSource(isSubmitting, ResendIdleObserver(resendButtonState, this@PairingCodeValidationViewModel))
            resendButtonState.addSource(isVerifying, ResendAttemptObserver(resendButtonState, this@PairingCodeValidationViewModel))
        }
    }

    /**
     * The button is enabled iff we're not verifying, not submitting, AND the
     * pairing code passes validation. The validator is only consulted when
     * both flags are clear.
     */
    internal fun computeSubmitState(): ButtonState {
        // Example: isVerifying false and isSubmitting true give DISABLED; both false with a code
        // the validator accepts give ENABLED.
        val notVerifying = isVerifying.value != true
        if (notVerifying && isSubmitting.value != true &&
            codeValidator.isValid(pairingCode.value)
        ) {
            return ButtonState.ENABLED
        }
        return ButtonState.DISABLED
    }

    /** True when the screen is at rest: neither submitting nor verifying a code. */
    internal fun isIdle() = isSubmitting.value == false && isVerifying.value == false

    /**
     * The resend button is enabled iff the screen is idle AND the resend
     * timer has cleared. Sources re-post this whenever any flag changes.
     */
    internal fun isResendAllowed() = isIdle() && canResend.value == true

    /** Stops the resend timer, posts feedback and calls onSuccess after 1.5 s. */
    private suspend fun onPairingValidateSuccess() {
        // Cancelling here keeps a pending DismissTimerTask from re-enabling resend after success;
        // the 1500 ms delay suspends the calling validation coroutine before onSuccess runs.
        dismissTimer?.cancel()
        dismissTimer = null
        feedbackEvents.postValue(
            Event(PairPayCodeValidationFeedback.Error),
        )
        delay(1500)
        onSuccess.invoke()
    }

    override fun requestDismiss() {
        dismissTimer?.cancel()
        dismissTimer = null
        // dismissAction runs on the IO dispatcher inside viewModelScope, so it is cancelled if the
        // view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            dismissAction();
        }
    }

    override fun onRetry() {
        trackAsync(errorHandler, PairingRetryTapped)
    }

    /** The taxi found ([info]) and the pairing started with it ([pairingIntentId]), as the screen's arguments give them. */
    fun setPairingInfo(info: DomainPairingInfo, pairingIntentId: String) {
        pairingInfo = info
        pairingId = pairingIntentId
        // Set with value rather than postValue, so this must run on the main thread; each
        // PropertyViewState is marked visible only when its text is non-null.
        screenState.value = DriverInfoState(info.driverImageUrl, PropertyViewState(info.driverName, info.driverName != null),
            PropertyViewState(info.vehicleDescription, info.vehicleDescription != null))
    }

    /** Sends the code again; resending stays off while it runs and, unless the server blocks it, for 30 s after. */
    fun resendPairingCode() {
        // Both flags are set synchronously before the launch, so the buttons disable before the
        // request starts; this call must be made on the main thread.
        canResend.value = false
        isSubmitting.value = true
        // TimerStartOnError runs on any completion, including failure or cancellation, so
        // isSubmitting is cleared whatever the result.
        viewModelScope.launch {
            // Sent and Blocked stay on this screen; Failed leads to the retry screen and Expired
            // to UnknownCouponResult, each after tracking PairingCodeResendFailed.
            when (pairingRepository.resend(pairingId)) {
                is ResendPairingCodeResult.Sent -> {
                    trackEventSuspend(errorHandler, PairingCodeResent)
                }

                is ResendPairingCodeResult.Blocked -> {
                    trackEventSuspend(errorHandler, PairingCodeResendFailed)
                    // Set before the coroutine completes, so TimerStartOnError sees it and starts
                    // no timer.
                    timerDisabled = true
                }

                is ResendPairingCodeResult.Failed -> {
                    trackEventSuspend(errorHandler, PairingCodeResendFailed)
                    navigateEvents.postValue(Event(NavigateToRetry(onRetry)))
                }

                is ResendPairingCodeResult.Expired -> {
                    trackEventSuspend(errorHandler, PairingCodeResendFailed)
                    navigateEvents.postValue(Event(UnknownCouponResult()))
                }
            }
        }.invokeOnCompletion(TimerStartOnError(this))
    }

    fun validatePairingInfo() {
        viewModelScope.launch {
            when (
                pairingValidator.validate(
                    code = pairingCode.value,
                    rideCode = pairingId,
                )
            ) {
                is PairingValidationResult.Success -> {
                    // Every branch first posts ErrorDetail.None to loaderEvents; only Success goes
                    // on, after tracking, to the 1.5 s wait and onSuccess.
                    loaderEvents.postValue(Event(ErrorDetail.None));
                    trackEventSuspend(errorHandler, PairingCodeAccepted)
                    onPairingValidateSuccess()
                }

                is PairingValidationResult.Rejected -> {
                    loaderEvents.postValue(Event(ErrorDetail.None));
                    trackEventSuspend(errorHandler, PairingCodeRejected)
                    // Rejected keeps the user on this screen and shows the attempt error string
                    // resolved through StringResolver.
                    errorMessage.postValue(
                        ErrorMessage(
                            message = StringResolver.getString(
                                this@PairingCodeValidationViewModel,
                                R.string.pair_pay_code_attempt_error,
                            ),
                        ),
                    )
                }

                is PairingValidationResult.Network -> {
                    loaderEvents.postValue(Event(ErrorDetail.None));
                    // Network errors lead to support and Timeout to retry, both carrying onRetry;
                    // Unknown leads to UnknownCouponResult.
                    navigateEvents.postValue(Event(NavigateToSupport(onRetry)))
                }

                is PairingValidationResult.Timeout -> {
                    loaderEvents.postValue(Event(ErrorDetail.None));
                    navigateEvents.postValue(Event(NavigateToRetry(onRetry)))
                }

                is PairingValidationResult.Unknown -> {
                    loaderEvents.postValue(Event(ErrorDetail.None));
                    navigateEvents.postValue(Event(UnknownCouponResult()))
                }
            }
        }
    }
}
