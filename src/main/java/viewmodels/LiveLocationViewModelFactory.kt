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
import navigation.LiveLocationPrimaryRef
import navigation.LiveLocationSecondaryRef
import name.validation.CardValidator as RideService

/**
 * Passes storage1 before storage2 to the superclass, the reverse of this constructor's order, so
 * swapping them here changes which reference the view model gets.
 */
class LiveLocationViewModelFactory(
    application: Application,
    bookingService: BookingService,
    dispatcherProvider: DispatcherProvider,
    driverLocationService: DriverLocationService,
    chatService: ChatService,
    appService: AppService,
    initService: InitService,
    rideService: RideService,
    legal: LegalService,
    storage2: LiveLocationSecondaryRef,
    storage1: LiveLocationPrimaryRef
) : BookingFlowViewModel(application, bookingService, dispatcherProvider, driverLocationService, chatService, appService, initService, rideService, legal, storage1, storage2)
