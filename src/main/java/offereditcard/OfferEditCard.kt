/*
 * Wires the booking's card edit form. Two models pass their dependencies straight to the shared
 * edit-card model, with one argument fixed to null. Two navigation argument classes read the card
 * id from a bundle. The validation model differs only by its type, so it can be registered apart
 * from the plain one.
 */
package offereditcard

import android.app.Application
import android.os.Bundle
import androidx.navigation.NavArgs
import app.cardedit.EditCardViewModel
import app.cardedit.ViewModelProviderFactory
import cardfetch.CardUseCaseImpl
import cardrules.DefaultCardRules
import cardtypes.DefaultCardTypeResolver
import localization.DefaultLocaleMapper
import name.validation.CardValidator
import payments.DefaultPaymentRepository
import tracking.EventTracker

/** Hilt base of the booking's edit-card form. */
abstract class BaseOfferEditCardFragment<T : EditCardViewModel>(viewModelClass: Class<T>) : ViewModelProviderFactory<T>(viewModelClass)

/** The booking's edit-card form on a stored card (GET v1/payment-methods/{id}); back and the saved card close it. */
open class OfferEditCardViewModel(
    application: Application,
    navigator: EventTracker,
    cardUseCase: CardUseCaseImpl,
    config: DefaultPaymentRepository,
    resources: DefaultCardTypeResolver,
    errorMapper: DefaultLocaleMapper,
    requestMapper: CardValidator,
    resultHandler: DefaultCardRules,
    onFailure: () -> Unit,
    onSuccess: () -> Unit,
) : EditCardViewModel(application, navigator, cardUseCase, config, resources, errorMapper, requestMapper, null, resultHandler, onFailure, onSuccess) {
    /**
     * Names the stored card to edit by forwarding its id to the base's payment method id.
     */
    fun setCardId(cardId: String) = setPaymentMethodId(cardId)
}

/** The same form when the booking asks to verify the chosen card again before it is booked. */
class OfferEditCardPaymentValidationViewModel(
    application: Application,
    navigator: EventTracker,
    cardUseCase: CardUseCaseImpl,
    config: DefaultPaymentRepository,
    resources: DefaultCardTypeResolver,
    errorMapper: DefaultLocaleMapper,
    requestMapper: CardValidator,
    resultHandler: DefaultCardRules,
    onFailure: () -> Unit,
    onSuccess: () -> Unit,
) : OfferEditCardViewModel(application, navigator, cardUseCase, config, resources, errorMapper, requestMapper, resultHandler, onFailure, onSuccess)

/**
 * fromBundle throws IllegalArgumentException when cardId is absent or null, so the form can't open
 * without a card.
 */
data class OfferEditCardArgs(val cardId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OfferEditCardArgs(requireNotNull(bundle.getString("cardId")) { "Required argument \"cardId\" is missing" })
    }
}

/**
 * Same rule as OfferEditCardArgs: a missing or null cardId fails at once with the same message.
 */
data class OfferEditCardPaymentValidationArgs(val cardId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = OfferEditCardPaymentValidationArgs(requireNotNull(bundle.getString("cardId")) { "Required argument \"cardId\" is missing" })
    }
}
