/*
 * Edits an existing saved card whose number cannot be changed. setPaymentMethodId stores the card
 * id and calls initFields, and loadData reads that id to fetch the card on the IO dispatcher. A
 * successful fetch fills the masked number, expiry and CVC fields, validates the rebuilt card and
 * sets loaded. Until then, the CVC and expiry errors show fixed inline messages. Saving tracks an
 * event, runs the optional delete use case on the saved card's id, and calls onSuccess when that
 * coroutine completes.
 */
package app.cardedit

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.CardRetryAnalytics
import app.analytics.CardSavedAnalytics
import app.analytics.CardSubmitAnalytics
import app.cardscreen.CardDetailsViewModel
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import cardfetch.CardUseCase
import cardfetch.CardUseCaseImpl
import countryselect.CountrySelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import carddelete.CardDeleteUseCase
import cardtypes.DefaultCardTypeResolver
import strings.StringResolver
import payments.DefaultPaymentRepository
import localization.DefaultLocaleMapper as ErrorMapper
import name.validation.CardValidator
import cardrules.DefaultCardRules
import tracking.EventTracker
import tracking.EventTracker as EventTrackerImpl
import on.Result as Result2
import cards.CardBrand
import cards.gapPositions
import cards.numberLength

abstract class EditCardViewModel(
    application: Application,
    navigator: EventTrackerImpl,
    cardUseCase: CardUseCaseImpl,
    config: DefaultPaymentRepository,
    resources: DefaultCardTypeResolver,
    errorMapper: ErrorMapper,
    requestMapper: CardValidator,
    private val cardDeleteUseCase: CardDeleteUseCase?,
    resultHandler: DefaultCardRules,
    onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) : CardDetailsViewModel(
    application,
    requestMapper,
    resultHandler,
    resources,
    config,
    errorMapper,
    onFailure
) {

    /**
     * Reorders the parameters and passes null for cardDeleteUseCase, so onCardSaved then only
     * tracks the event and calls onSuccess.
     */
    @Suppress("LongParameterList")
    constructor(
        application: Application,
        requestMapper: CardValidator,
        resultHandler: DefaultCardRules,
        resources: DefaultCardTypeResolver,
        config: DefaultPaymentRepository,
        errorMapper: ErrorMapper,
        onFailure: () -> Unit,
        cardUseCase: CardUseCaseImpl,
        navigator: EventTrackerImpl,
        onSuccess: () -> Unit,
    ) : this(
        application,
        navigator,
        cardUseCase,
        config,
        resources,
        errorMapper,
        requestMapper,
        null,
        resultHandler,
        onFailure,
        onSuccess,
    )

    /**
     * Keeps the constructor arguments under their interface types, CardUseCase here and
     * EventTracker below.
     */
    private val cardUseCase: CardUseCase = cardUseCase

    private val navigator: EventTracker = navigator

    /**
     * Null until setPaymentMethodId runs, and cleared again by resetFields; while null, card
     * returns null and loadData selects tab 1.
     */
    private var cardId: String? = null

    /**
     * Set only after a successful fetch; it decides whether cvcError and expiryError use the
     * base-class messages.
     */
    private var loaded: Boolean = false

    /**
     * Rebuilt from the current field values on every read.
     */
    override val card: DomainCard? get() =
        cardId?.let {
            DomainCard(
                id = it,
                expMonth = expirationDate?.takeIf { exp -> exp.length == 4 }?.substring(0, 2)?.toIntOrNull(),
                expYear = parseExpiryYear(expirationDate),
                cvc = cvc,
                brand = selectedCard?.brand ?: CardBrand.UNKNOWN
            )
        }

    /**
     * Before loading completes, a fixed resource string is shown instead of the base validation
     * message.
     */
    override fun cvcError(): String = when (loaded) {
        true -> super.cvcError()
        false -> StringResolver.resolve(this, R.string.onboarding_update_your_saved_card_page_inline_error)
    }

    override fun expiryError(): String = when (loaded) {
        true -> super.expiryError()
        false -> StringResolver.resolve(this, R.string.onboarding_update_your_saved_card_page_inline_error_expiry_date)
    }

    override val isNumberEditable get() = false

    override fun createCountrySelector(): CountrySelector = CountrySelector.Default

    override fun getSubtitle(): String = StringResolver.resolve(this, R.string.onboarding_update_your_saved_card_page_explainer)

    override fun getTitle(): String = StringResolver.resolve(this, R.string.onboarding_update_your_saved_card_page_title)

    override val isNameRequired: Boolean get() = false

    override val isAddressRequired: Boolean get() = false

    override fun loadData() {
        val paymentMethodId = cardId
        if (paymentMethodId != null) {
            // The fetch and all the field updates below run inside this background coroutine.
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = cardUseCase.fetchCard(paymentMethodId)) {
                    is Result2.Success -> {
                        val card = result.value
                        selectedCard = card
                        val brand = card.brand
                        // Masked number: last four digits padded with '*' to the brand's length
                        val masked = card.last4.orEmpty().padStart(brand.numberLength, '*')
                        // For example, last4 "4242" with a numberLength of 16 masks to twelve '*'
                        // followed by "4242".
                        val builder = StringBuilder(masked)
                        // Spaces are inserted from the back so earlier positions stay valid
                        for (position in brand.gapPositions.reversed()) {
                            // Positions at or past the masked length are skipped, so a short mask
                            // gets no trailing spaces.
                            if (masked.length > position) {
                                builder.insert(position, " ")
                            }
                        }
                        onNumberChanged(builder.toString())
                        val expiryParts = arrayOf(card.expMonth, card.expYear)
                        // Formatted only when both parts are present, and the year is reduced mod
                        // 100. For example, month 7 and year 2027 give "0727", while a missing
                        // part leaves the field empty.
                        val expiry = if (expiryParts.all { it != null }) {
                            val values = expiryParts.filterNotNull()
                            "%02d%02d".format(values[0], values[1] % 100)
                        } else {
                            null
                        }
                        onExpirationChanged(expiry.orEmpty())
                        onCvcChanged(card.cvc.orEmpty())
                        // Tab 0 follows a successful load; a failed fetch or a missing id selects
                        // tab 1.
                        selectTab(0)
                        // Validates the card that the getter assembles from the fields just set.
                        validateCard(this@EditCardViewModel.card)
                        loaded = true
                    }
                    is Result2.Failure -> {
                        selectTab(1)
                    }
                }
            }
        } else {
            selectTab(1)
        }
    }

    override fun onNumberChanged(number: String) {
        // Writes the value straight into the field state, replacing the previous text.
        cardNumberField.value = cardNumberField.value.copy(value = number)
    }

    override fun onSubmit() {
        trackAsync(navigator, CardSubmitAnalytics.event)
    }

    override fun onRetry() {
        trackAsync(navigator, CardRetryAnalytics.event)
    }

    override fun onCardSaved(card: DomainCard) {
        trackAsync(navigator, CardSavedAnalytics.event)
        // invokeOnCompletion calls onSuccess however the job ends, including when the delete use
        // case is null and the job finishes at once.
        viewModelScope.launch(Dispatchers.IO) {
            cardDeleteUseCase?.delete(card.id)
        }.invokeOnCompletion { onSuccess() }
    }

    override fun resetFields() {
        // Clears the id and flag after the base reset, so the next card starts with the pre-load
        // error messages.
        super.resetFields()
        cardId = null
        loaded = false
    }

    fun setPaymentMethodId(paymentMethodId: String) {
        this.cardId = paymentMethodId
        // Stores the id before reinitialising, so initialisation sees the new card.
        initFields()
    }
}
