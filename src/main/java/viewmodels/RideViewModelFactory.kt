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
 * Forwards functions2 before functions1, the reverse of the parameter order; service6 is passed as
 * the payment methods argument.
 */
class RideViewModelFactory(
    application: Application,
    dispatcherProvider: DispatcherProvider,
    cardService: CardService,
    chatService: DefaultPaymentRepository,
    appService: DefaultCardTypeResolver,
    initService: DefaultLocaleMapper,
    rideService: CardValidator,
    service6: CardUseCaseImpl,
    legal: DefaultCardRules,
    functions1: EditCardDismissCardsReference,
    functions2: EditCardDismissReference
) : EditCardViewModel(application, dispatcherProvider, cardService, chatService, appService, initService, rideService,  service6, legal, functions2, functions1)
