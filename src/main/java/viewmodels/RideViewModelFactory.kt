package viewmodels

import android.app.Application
import appservice.AppService
import app.cardedit.EditCardViewModel
import cards.CardService
import chat.ChatService
import tracking.DispatcherProvider
import initialization.InitService
import legal.LegalService
import app.booking.navigation2.EditCardDismissCardsReference
import app.booking.navigation2.EditCardDismissReference
import payments.PaymentMethodsService
import rides.RideDetailsService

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
