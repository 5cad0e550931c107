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
import navigation.LiveLocationPrimaryRef
import navigation.LiveLocationSecondaryRef
import rides.RideService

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
