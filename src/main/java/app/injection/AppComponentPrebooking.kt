package app.injection

import app.booking.navigation.GoToHistoryConfirmationCancellationReasonsFunction
import app.contexts.ApplicationModule
import app.booking.navigation.GoToSetDateFunction
import app.booking.navigation.GoToSetDestinationAddressReference
import app.booking.navigation.GoToSetFlightInfoReference
import app.booking.navigation.GoToSetPickupAddressReference
import app.booking.navigation.GoToSetVehicleReference
import app.booking.navigation.GoToSetViaAddressReference
import app.booking.navigation.OnBackFromEditPrebookingReference
import app.booking.navigation.OnPreBookingUpdateSucceededReference
import app.history2.PrebookingListViewModel
import app.history.navigation.CurrentHistoryBooking
import app.history.navigation.HistoryCoordinatorImpl
import app.history.navigation.HistoryPrebookingNavigator
import app.history.navigation.PrebookingSlots
import app.history.navigation.HistoryEventMapper
import app.history.navigation.HistoryParamsHandler
import bookings.BookingsApi
import bookingstore.EditedPrebooking
import bookingstore.PrebookingService
import common.ApiClient
import fareformat.GooglePayClient
import formatting.DateTimeFormatter
import formatting.PricingFormatter
import googlepay.GooglePayUseCase
import settings.SettingsStoreImpl

// Members of the prebooking screens (issue 11): the prebooking being edited and the history's edit screen model.

/** The prebooking being edited, one for the app: its details hand it on, the edit screens change and save it. */
val AppComponent.editedPrebooking: EditedPrebooking get() = scoped("editedPrebooking") {
    EditedPrebooking(ApiClient(retrofitBuilderProvider.get(), PrebookingService::class.java),
        ApiClient(retrofitBuilderProvider.get(), BookingsApi::class.java), configurationRepositoryProvider.get())
}.get()

/** The history's prebooking edit screen model (as PrebookingListViewModel's constructor orders it), on the history coordinator. */
fun AppComponent.createPrebookingListViewModel(): PrebookingListViewModel {
    val edited = editedPrebooking
    val currentBooking = CurrentHistoryBooking(createHistoryRepository())
    val paramsHandler = HistoryParamsHandler(AppComponent.createBridaTorParams(this))
    val coordinator = HistoryPrebookingNavigator(HistoryCoordinatorImpl(currentBooking, currentBooking, currentBooking, HistoryEventMapper(),
        paramsHandler, paramsHandler, paramsHandler, contextProviderProvider.get(), PrebookingSlots()), currentBooking, edited)
    return PrebookingListViewModel(ApplicationModule.provideApplication(appContext), configurationRepositoryProvider.get(),
        createAnalyticsUseCase(), addresslookup.AddressLookup(), pricing.PricingService(), SettingsStoreImpl(), edited.fare, edited.offers,
        edited, edited, edited, edited, edited, GooglePayUseCase(), bookingmapping.BookingMapper(), DateTimeFormatter(), DateTimeFormatter(),
        PricingFormatter(), GooglePayClient(), GoToSetDateFunction(coordinator), GoToSetPickupAddressReference(coordinator),
        GoToSetDestinationAddressReference(coordinator), GoToSetFlightInfoReference(coordinator), GoToSetViaAddressReference(coordinator),
        GoToSetVehicleReference(coordinator), GoToHistoryConfirmationCancellationReasonsFunction(coordinator),
        OnPreBookingUpdateSucceededReference(coordinator), OnBackFromEditPrebookingReference(coordinator))
}
