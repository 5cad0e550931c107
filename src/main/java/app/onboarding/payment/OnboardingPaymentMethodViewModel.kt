/*
 * Drives the onboarding payment-method step. updatePaymentMethodOptions fetches methods on the IO
 * dispatcher, and getPaymentOptions turns the displayable ones into list rows, plus an optional
 * add-card row, which are posted to paymentOptionsLive. Picking a method, skipping, a signed-out
 * retry or a failed fetch all end in runSaveAndContinue. That call turns loading on and then calls
 * the injected saveAndContinueAction. The back arrow instead calls onContinue directly, without
 * saving.
 */
package app.onboarding.payment

import tracking.EventTracker
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import on.Result
import common.SessionStatus
import configuration.ConfigurationRepository
import events.AddCardSelectedEvent
import events.AlternativeMethodSelectedEvent
import events.CardSelectedEvent
import events.PaymentMethodStepEvent
import events.SkipSelectedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listitem.CouponContent
import listitem.NavigationIcon
import loading.LoadingController
import payment.AlternativePaymentMethod
import payments.DomainPaymentMethod
import payment.DomainPaymentMethods
import payments.SavePaymentMethodUseCase
import strings.StringResolver
import search.ApplyButtonState
import search.TipScreenEvent
import steps.CheckStepCompletionUseCase
import ui.GetPaymentMethodsUseCase
import labels.NameValidatorFactory
import androidx.lifecycle.asLiveData

class OnboardingPaymentMethodViewModel(
    application: Application,
    private val fetchPaymentMethods: GetPaymentMethodsUseCase,
    private val loadingController: LoadingController,
    private val savePaymentMethod: SavePaymentMethodUseCase,
    private val stepCompletionUseCase: CheckStepCompletionUseCase,
    private val analyticsTracker: EventTracker,
    private val configurationRepository: ConfigurationRepository,
    private val navigate: (String) -> Unit,
    private val navigateToAddCard: () -> Unit,
    private val onContinue: () -> Unit,
    private val saveAndContinueAction: suspend () -> Unit
) : BaseViewModel(application) {

    val uiState = MutableLiveData<TipScreenEvent>()
    val paymentOptionsLive = MutableLiveData<List<CouponContent>>()
    val stepStateLive = MutableLiveData<ApplyButtonState>()
    /**
     * Mirrors the loading controller; this class only ever sets it to true, in runSaveAndContinue.
     */
    val isLoading = loadingController.isLoading.asLiveData()

    /**
     * The toolbar and skip button are set up front, so they are usable before any fetch completes.
     */
    init {
        uiState.value = TipScreenEvent(navigationIcon = toolbar.NavigationIcon(R.drawable.ic_arrow_left, onClick = ::requestDismiss))
        // The label comes from a string resource; the click runs onSkip through the wrapper
        // object.
        stepStateLive.value = ApplyButtonState(StringResolver.getString(this, R.string.onboarding_payment_methods_skip_button), onClick = OnSkipFunctionReference(this))
    }

    override fun requestDismiss() = onContinue()

    /**
     * Items that fail isDisplayable are dropped before mapping. For example, three methods with
     * one not displayable, and add card not hidden, give three rows with add card last. An empty
     * input gives only the add-card row, or an empty list.
     */
    suspend fun getPaymentOptions(list: DomainPaymentMethods): MutableList<CouponContent> {
        val items = list.items.filter { NameValidatorFactory.isDisplayable(it) }
            .map { item ->
                CouponContent(
                    id = item.id,
                    text1 = NameValidatorFactory.displayName(item, getApplication()),
                    extraLine = NameValidatorFactory.details(item, getApplication()),
                    text2 = NameValidatorFactory.description(item, getApplication()),
                    startIcon = NavigationIcon(StringResolver.iconFor(item)),
                    endIcon = NavigationIcon(R.drawable.ic_chevron_right_small),
                    action = {
                        when (item) {
                            is AlternativePaymentMethod -> {
                                // AlternativePaymentMethod is checked before DomainCard; any other
                                // type is saved without an analytics event.
                                trackAsync(this, analyticsTracker, AlternativeMethodSelectedEvent)
                                savePaymentMethodAndContinue(item)
                            }

                            is DomainCard -> {
                                trackAsync(this, analyticsTracker, CardSelectedEvent)
                                savePaymentMethodAndContinue(item)
                            }

                            else -> savePaymentMethodAndContinue(item)
                        }
                    }
                )
            }.toMutableList().toMutableList()
        // Appended after the mapped methods, so the add-card row is always last when present.
        val addCardItem = getAddCardOptionIfAvailable()
        addCardItem?.let { items.add(it) }
        return items
    }

    suspend fun getAddCardOptionIfAvailable(): CouponContent? {
        // The row appears only when the configuration does not hide it; otherwise null is returned
        // and the list is left as is.
        if (!configurationRepository.isAddCardHidden()) {
            return CouponContent(
                text1 = StringResolver.getString(this, R.string.payment_method_add_card_title),
                startIcon = NavigationIcon(R.drawable.ic_add_card),
                endIcon = NavigationIcon(R.drawable.ic_chevron_right_small),
                action = {
                    trackAsync(this, analyticsTracker, AddCardSelectedEvent)
                    navigateToAddCard()
                }
            )
        }
        return null
    }

    /**
     * save finishes before runSaveAndContinue starts, since both run in order in the same
     * coroutine on the IO dispatcher.
     */
    fun savePaymentMethodAndContinue(item: DomainPaymentMethod) {
        viewModelScope.launch(Dispatchers.IO) {
            savePaymentMethod.save(item)
            runSaveAndContinue()
        }
    }

    /**
     * Tracks the step event, then continues only for a signed-out session; a signed-in result does
     * nothing.
     */
    override fun onRetry() {
        trackAsync(this, analyticsTracker, PaymentMethodStepEvent)
        viewModelScope.launch(Dispatchers.IO) {
            when (stepCompletionUseCase.check()) {
                is SessionStatus.SignedOut -> {
                    runSaveAndContinue()
                }

                is SessionStatus.SignedIn -> {

                }
            }
        }
    }

    fun onSkip() {
        trackAsync(this, analyticsTracker, SkipSelectedEvent)
        viewModelScope.launch(Dispatchers.IO) {
            runSaveAndContinue()
        }
    }

    /**
     * Loading is switched on before the action runs and is not cleared here.
     */
    private suspend fun runSaveAndContinue() {
        loadingController.setLoading(true)
        saveAndContinueAction()
    }

    /**
     * postValue is used because the coroutine runs off the main thread.
     */
    fun updatePaymentMethodOptions() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = fetchPaymentMethods.fetch()) {
                is Result.Success<DomainPaymentMethods> -> {
                    val paymentOptions = getPaymentOptions(result.data)
                    paymentOptionsLive.postValue(paymentOptions)
                    // Runs only after the options have been posted, and only on success.
                    selectTab(0)
                }

                else -> {
                    // Any non-success fetch result skips the list and continues the flow directly.
                    runSaveAndContinue()
                }
            }
        }
    }
}
