package viewmodels

import android.app.Application
import cardtypes.DefaultCardTypeResolver as AppService
import app.cardedit.EditCardViewModel
import cardfetch.CardUseCaseImpl as CardService
import payments.DefaultPaymentRepository as ChatService
import tracking.DispatcherProvider
import localization.DefaultLocaleMapper as InitService
import cardrules.DefaultCardRules as LegalService
import app.booking.navigation2.EditCardDismissCardsReference
import app.booking.navigation2.EditCardDismissReference
import cardfetch.CardUseCaseImpl as PaymentMethodsService
import name.validation.CardValidator as RideDetailsService

/**
 * Forwards functions2 before functions1, the reverse of the parameter order; service6 is passed as
 * the payment methods argument.
 */
class RideViewModelFactory(
    application: Application,
    dispatcherProvider: DispatcherProvider,
    cardService: CardService,
    chatService: ChatService,
    appService: AppService,
    initService: InitService,
    rideService: RideDetailsService,
    service6: PaymentMethodsService,
    legal: LegalService,
    functions1: EditCardDismissCardsReference,
    functions2: EditCardDismissReference
) : EditCardViewModel(application, dispatcherProvider, cardService, chatService, appService, initService, rideService,  service6, legal, functions2, functions1)
