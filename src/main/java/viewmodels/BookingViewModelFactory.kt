package viewmodels

import android.app.Application
import cardtypes.DefaultCardTypeResolver as AppService
import cardfetch.CardUseCaseImpl as BookingService
import bookingflow.BookingFlowViewModel
import payments.DefaultPaymentRepository as ChatService
import tracking.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher as DriverLocationService
import localization.DefaultLocaleMapper as InitService
import cardrules.DefaultCardRules as LegalService
import navigation.OnAddCardDismissAltRef
import app.booking.navigation2.OnAddCardDismissRef
import name.validation.CardValidator as RideService

/**
 * Forwards functions1 before storage1, the reverse of the parameter order; the card-named
 * parameters carry booking, driver location and legal services.
 */
class BookingViewModelFactory(
    application: Application,
    cardService: BookingService,
    dispatcherProvider: DispatcherProvider,
    newCardService: DriverLocationService,
    chatService: ChatService,
    appService: AppService,
    initService: InitService,
    rideService: RideService,
    newCardService2: LegalService,
    storage1: OnAddCardDismissAltRef,
    functions1: OnAddCardDismissRef
) : BookingFlowViewModel(application, cardService, dispatcherProvider, newCardService, chatService, appService, initService, rideService, newCardService2, functions1, storage1)
