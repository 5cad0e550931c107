/*
 * Adds a typed card to the account from the card form. The card property rebuilds a DomainCard
 * from the form fields each time it is read. onSubmit takes one snapshot, validates it and passes
 * it to the card use case on the injected dispatcher. The stored card then goes back through
 * onCardSaved on the main thread.
 */
package bookingflow

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics.CardSavedAnalytics
import app.analytics.CardSubmitAnalytics
import app.cardscreen.CardDetailsViewModel
import cardfetch.CardUseCaseImpl
import cardrules.DefaultCardRules
import cardtypes.DefaultCardTypeResolver
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.trackAsync
import com.belronex.unitedtaxis.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localization.DefaultLocaleMapper
import name.validation.CardValidator
import on.Result
import payments.DefaultPaymentRepository
import strings.StringResolver
import tracking.EventTracker

/** The add-card form: the typed card is checked, then stored on the account; [onCardAdded] gets the stored card. */
abstract class BookingFlowViewModel(
    application: Application,
    private val cardUseCase: CardUseCaseImpl,
    private val eventTracker: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    paymentRepository: DefaultPaymentRepository,
    cardTypeResolver: DefaultCardTypeResolver,
    localeMapper: DefaultLocaleMapper,
    cardValidator: CardValidator,
    cardRules: DefaultCardRules,
    onDismiss: () -> Unit,
    private val onCardAdded: (DomainCard) -> Unit,
) : CardDetailsViewModel(application, cardValidator, cardRules, cardTypeResolver, paymentRepository, localeMapper, onDismiss) {

    /**
     * A new card object on every read, built from the current field values. The month is the first
     * two of exactly four expiry characters, so a four-character entry starting "09" gives 9; any
     * other length leaves the month null.
     */
    override val card: DomainCard?
        get() = DomainCard(
            id = "",
            brand = cardTypeResolver.resolve(cardNumber),
            expMonth = expirationDate.takeIf { it.length == 4 }?.substring(0, 2)?.toIntOrNull(),
            expYear = parseExpiryYear(expirationDate),
            cvc = cvc,
            number = cardNumber,
            name = cardholderName,
            country = findLocale()?.country,
            postalCode = postalCode
        )

    override fun getTitle(): String = StringResolver.resolve(this, R.string.payment_method_add_card_title)

    override fun getSubtitle(): String = StringResolver.resolve(this, R.string.payment_method_add_card_subtitle)

    override fun loadData() = initFields()

    override fun onSubmit() {
        trackAsync(eventTracker, CardSubmitAnalytics.event)
        // postValue lets this run off the main thread. The copy keeps the other button fields and
        // only sets the loading flag; with no button state yet, null is posted.
        buttonState.postValue(buttonState.value?.copy(isLoading = true))
        viewModelScope.launch(dispatcher) {
            // Read once so that validation and the server request see the same snapshot.
            val typed = card
            // An invalid or missing card re-enables the form instead of calling the server.
            if (!validateCard(typed) || typed == null) return@launch setFieldsEnabled()
            when (val result = cardUseCase.addCard(typed)) {
                is Result.Success -> onCardSaved(result.value)
                is Result.Failure -> setFieldsEnabled()
            }
        }
    }

    override fun onCardSaved(card: DomainCard) {
        trackAsync(eventTracker, CardSavedAnalytics.event)
        // The callback is moved to the main thread because onSubmit's coroutine may run on a
        // background dispatcher.
        viewModelScope.launch(Dispatchers.Main) { onCardAdded(card) }
    }
}
