package viewmodels

import android.app.Application
import cardtypes.DefaultCardTypeResolver
import app.cardedit.EditCardViewModel
import cardfetch.CardUseCaseImpl as CardService
import payments.DefaultPaymentRepository
import tracking.DispatcherProvider
import localization.DefaultLocaleMapper
import cardrules.DefaultCardRules
import app.booking.navigation2.EditCardDismissCardsReference
import app.booking.navigation2.EditCardDismissReference
import cardfetch.CardUseCaseImpl
import name.validation.CardValidator

/**
 * Forwards functions2 before functions1, the reverse of the parameter order; cardUseCase is passed as
 * the payment methods argument.
 */
class RideViewModelFactory(
    application: Application,
    dispatcherProvider: DispatcherProvider,
    cardService: CardService,
    paymentRepository: DefaultPaymentRepository,
    cardTypeResolver: DefaultCardTypeResolver,
    localeMapper: DefaultLocaleMapper,
    cardValidator: CardValidator,
    cardUseCase: CardUseCaseImpl,
    cardRules: DefaultCardRules,
    functions1: EditCardDismissCardsReference,
    functions2: EditCardDismissReference
) : EditCardViewModel(application, dispatcherProvider, cardService, paymentRepository, cardTypeResolver, localeMapper, cardValidator,  cardUseCase, cardRules, functions2, functions1)
