package app.addresssearch

import android.app.Application
import address2.AddressSearchRepositoryImpl
import app.booking.navigation2.CreateFavouriteFunction
import app.booking.navigation2.DismissAddressAndOfferRef
import app.booking.navigation2.GoToFavouriteActionsAltFunction
import app.booking.navigation2.GoToOfferScreenFromAddressRef as GoToOfferScreenFromAddressRef2
import ff.ConfigurationRepository
import app.payment.PaymentRepository
import settings.SettingsStore
import tracking.EventTracker as DefaultEventTracker
import errors.ErrorReporter
import favourites.FavouriteRepository
import recents.RecentAddressesRepository
import suggestions.AddressSuggestionsSource

/**
 * Adds nothing to AddressViewModel; it only fixes the concrete types of the repositories, tracker
 * and navigation callbacks passed to it, and hands on the booking's draft and the address lists.
 */
class DefaultAddressViewModel(
    application: Application,
    paymentRepository: PaymentRepository,
    addressSearchRepository: AddressSearchRepositoryImpl,
    settingsStore: SettingsStore,
    errorReporter: ErrorReporter,
    eventTracker: DefaultEventTracker,
    configurationRepository: ConfigurationRepository,
    setPickupFunction: GoToOfferScreenFromAddressRef2,
    dismissedFunction: DismissAddressAndOfferRef,
    addFavouriteScreen: CreateFavouriteFunction,
    actionsFunction: GoToFavouriteActionsAltFunction,
    rideUpdater: RideUpdater,
    suggestionsSource: AddressSuggestionsSource,
    favouriteRepository: FavouriteRepository,
    recentAddresses: RecentAddressesRepository
) : AddressViewModel(
    application,
    paymentRepository,
    addressSearchRepository,
    settingsStore,
    errorReporter,
    eventTracker,
    configurationRepository,
    setPickupFunction,
    dismissedFunction,
    { addFavouriteScreen(it) },
    { actionsFunction(it) },
    rideUpdater,
    suggestionsSource,
    favouriteRepository,
    recentAddresses
)
