package app.addresssearch

import android.app.Application
import address2.AddressSearchRepositoryImpl
import app.booking.navigation2.CreateFavouriteFunction
import app.booking.navigation2.DismissAddressAndOfferRef
import app.booking.navigation2.GoToFavouriteActionsAltFunction
import app.booking.navigation2.GoToOfferScreenFromAddressRef2
import app.config.ConfigurationRepository
import app.payment.PaymentRepository
import app.settings.SettingsStore
import app.tracking.DefaultEventTracker
import app.usecase.ErrorReporter

/**
 * Adds nothing to AddressViewModel; it only fixes the concrete types of the repositories, tracker
 * and navigation callbacks passed to it.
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
    actionsFunction: GoToFavouriteActionsAltFunction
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
    addFavouriteScreen,
    actionsFunction
)
