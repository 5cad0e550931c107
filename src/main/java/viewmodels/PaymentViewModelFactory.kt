package viewmodels

import android.app.Application
import appservice.AppService
import app.cardedit.EditCardViewModel
import cards.CardService
import chat.ChatService
import tracking.DispatcherProvider
import initialization.InitService
import legal.LegalService
import app.booking.navigation2.OnEditCardDismissAltRef
import app.booking.navigation2.OnEditCardDismissRef
import rides.RideDetailsService

/**
 * Passes null where the payment methods service goes, so this variant has none; functions1 and
 * functions2 keep their own order.
 */
class PaymentViewModelFactory(
    application: Application,
    dispatcherProvider: DispatcherProvider,
    cardService: CardService,
    chatService: ChatService,
    appService: AppService,
    initService: InitService,
    rideService: RideDetailsService,
    legal: LegalService,
    functions1: OnEditCardDismissAltRef,
    functions2: OnEditCardDismissRef
) : EditCardViewModel(application, dispatcherProvider, cardService, chatService, appService, initService, rideService, null, legal,  functions1, functions2)
