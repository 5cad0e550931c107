/*
 * Wires the booking screen's address search. It provides an adapter that pushes each ride edit
 * into the booking view model, a navigator that opens the favourite screens on the current
 * activity, and the factory that assembles the search view model. The search reads and writes the
 * draft ride through BookingRideUpdater, and its favourite actions go through
 * FavouriteScreensNavigator.
 */
package app.injection

import android.app.Activity
import android.content.Intent
import app.addresssearch.DefaultAddressViewModel
import app.addresssearch.RideUpdater
import app.booking.navigation2.CreateFavouriteFunction
import app.booking.navigation2.DismissAddressAndOfferRef
import app.booking.navigation2.GoToFavouriteActionsAltFunction
import app.booking.navigation2.GoToOfferScreenFromAddressRef
import app.booking.support.BookingViewModel
import app.contexts.ApplicationModule
import app.model.Action
import booking.BookingHelper
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.screens.favourites.presentation.ManageFavouritesFlowActivity
import common.ApiClient
import errors.ErrorReporterImpl
import event.Event
import navigators.BookingConfirmationNavigator
import recents.RecentAddressesRepository
import settings.SettingsStoreImpl
import suggestions.AddressSuggestionsService
import suggestions.AddressSuggestionsSource

/** The booking screen's draft as the address search fills it: each change redraws the sheet's address and the map. */
class BookingRideUpdater(private val booking: BookingViewModel) : RideUpdater {
    /**
     * Read live from the booking model on each access, so the search always starts from the
     * current draft.
     */
    override val ride: BookingHelper get() = booking.pickupBooking

    override fun update(ride: BookingHelper) {
        // The pickup is reposted, and the camera moved to it, only when it differs from the
        // current pickupResult; a changed pickup without coordinates is posted but moves nothing.
        if (booking.pickupResult.value != ride.pickupAddress) {
            booking.pickupResult.postValue(ride.pickupAddress)
            ride.pickupAddress?.coordinates?.let { booking.cameraEvents.postValue(Event(it)) }
        }
        // Destination and stop are posted on every update; the stop is the last via address, or
        // null when there are none.
        booking.destinationResult.postValue(ride.destinationAddress)
        booking.stopResult.postValue(ride.viaAddresses?.lastOrNull())
        booking.setPickupAddress(ride.pickupAddress?.description, false)
        booking.onBottomSheetResized()
    }

    /** As the booking screen checks its pickup: a failed check counts as not covered; an address without a point isn't checked. */
    override suspend fun isCovered(address: DomainAddress): Boolean {
        val point = address.coordinates ?: return true
        // Anything but a Success holding true counts as uncovered, so both a Failure and
        // Success(false) give false.
        return (booking.cabRepository.checkCoverage(point.latitude, point.longitude) as? on.Result.Success)?.value == true
    }
}

/** The favourite screens, opened from the booking's address search. */
class FavouriteScreensNavigator(private val activity: () -> Activity?) : BookingConfirmationNavigator {
    override fun goToCreateFavourite(params: Action.CreateFavourite) {
        // The activity is looked up when the action happens; when none is current, nothing is
        // opened.
        activity()?.let { it.startActivity(Intent(it, AddFavouriteFlowActivity::class.java)) }
    }

    override fun goToFavouriteActions(favourite: DomainFavourite) {
        activity()?.let { it.startActivity(Intent(it, ManageFavouritesFlowActivity::class.java)) }
    }
}

/**
 * The booking's address search model (as ViewModelModule.providePaymentMethodsViewModel wires it): GET
 * v1/addresses/autocomplete and v1/addresses/search, the account's favourites (GET v1/favourites), the recent
 * addresses; going on and dismissal through the booking coordinator; the draft is [activity]'s booking.
 */
fun AppComponent.createAddressViewModel(activity: BookingActivity): DefaultAddressViewModel {
    // Each model gets a new coordinator and favourites navigator, but the recent addresses store
    // is scoped, so every address search shares one.
    val coordinator = AppComponent.createBookingNavigator(this)
    // A bound reference, so currentActivity is read at each navigation rather than at creation.
    val favourites = FavouriteScreensNavigator(contextProviderProvider.get()::currentActivity)
    return DefaultAddressViewModel(ApplicationModule.provideApplication(appContext), object : app.payment.PaymentRepository {},
        createAddressSearchRepository(), SettingsStoreImpl(), ErrorReporterImpl(), createAnalyticsUseCase(),
        configurationRepositoryProvider.get(), GoToOfferScreenFromAddressRef(coordinator), DismissAddressAndOfferRef(coordinator),
        CreateFavouriteFunction(favourites), GoToFavouriteActionsAltFunction(favourites), BookingRideUpdater(activity.viewModelOf()),
        AddressSuggestionsSource(ApiClient(retrofitBuilderProvider.get(), AddressSuggestionsService::class.java)),
        createFavouritesRepository(), scoped("recentAddresses") { RecentAddressesRepository() }.get())
}
