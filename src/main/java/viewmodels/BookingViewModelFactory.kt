package viewmodels

import android.app.Application
import appservice.AppService
import booking.BookingService
import bookingflow.BookingFlowViewModel
import chat.ChatService
import tracking.DispatcherProvider
import driverlocation.DriverLocationService
import initialization.InitService
import legal.LegalService
import navigation.OnAddCardDismissAltRef
import app.booking.navigation2.OnAddCardDismissRef
import rides.RideService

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
