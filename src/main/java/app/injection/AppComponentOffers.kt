/*
 * Builds the booking flow's offer screens around the one BookingOffers they all share.
 * bookingOffers supplies that object. createOfferViewModel wires the offer page from it, the
 * activity's draft and the booking navigator. The vehicle list, coupons and notes screens reach
 * the page's model again through OfferViewModelProvider2 on the same activity, so a change made on
 * one screen shows on the page. Every injector casts requireActivity to BookingActivity at
 * injection, so it throws in any other host.
 */
package app.injection

import app.actions.AddCardAction
import app.actions.AddressFieldChangedAction
import app.actions.AuthorizationRequiredAction
import app.actions.CardSelectedAction
import app.actions.DismissAction
import app.actions.DismissRequestedAction
import app.actions.EditFareAction
import app.actions.FleetSelectedAction
import app.actions.NotesClickAction
import app.actions.PrebookClickAction
import app.actions.PromoCodeClickAction
import app.actions.RefreshRequestedAction
import app.address.AddressUseCaseImpl
import app.bookingconfirmation.ConfirmBookingUseCaseImpl
import app.bookingprompt.RequiresBookingConfirmationUseCase
import app.bookingsettings.BookingSettingsUseCaseImpl
import app.booking.support.BookingViewModel
import app.contexts.ApplicationModule
import app.di.DiModule
import app.dismiss.DismissUseCaseImpl
import app.fareformat.FareFormatterImpl
import app.fleets.FetchFleetsUseCaseImpl
import app.formatters.DateTimeFormatterImpl
import app.formatters.PercentFormatterImpl
import app.formatters.PriceFormatterImpl
import app.offerscreen.OfferViewModelImpl
import app.offerselection.SelectOfferUseCaseImpl
import app.paymentmethod.PaymentMethodUseCaseImpl
import app.paymentvalidation.ValidatePaymentMethodUseCaseImpl
import app.pickup.PickupAddressUseCaseImpl
import app.promo.IsPromoCodeEnabledUseCase
import app.promorepository.PromoRepository
import app.result.DataResult
import app.session.SessionUseCaseImpl
import app.tariff.TariffUseCaseImpl
import app.trip.TripRepositoryImpl
import app.user.UserRepositoryImpl
import cardfetch.CardService
import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.unitedtaxis.R
import common.ApiClient
import io.BookingOffers
import io.BookingTimes
import io.dismissAddressAndOffer
import io.dismissOfferNotes
import app.offerscreen.refreshNotes
import app.booking.navigation.GoToCaltaRixReference
import app.booking.navigation.GoToCustomFieldsReference
import app.booking.navigation2.OfferSelectedFunction2
import app.booking.navigation2.OfferViewModelProvider2
import booking.BookingRepositoryImpl
import com.belronex.passengerapp.presentation.screens.booking.vehiclelist.OfferVehicleListFragment
import confirmoffer.ConfirmOfferUseCase
import currentoffer.CurrentOfferRepositoryImpl
import fare.OfferRepository
import formatting.AmountFormatter
import formatting.LocaleFormatter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import offers.OfferVehicleListViewModel
import offers.VehicleOffersRepositoryImpl
import vehicle.VehicleRepositoryImpl

/** The booking's one set of offers (POST v1/offers for the booking screen's draft), whichever screen reads or moves it. */
fun AppComponent.bookingOffers(): BookingOffers {
    // The provider is fetched once here, but the draft lambda asks it for the current activity
    // each time it is read. The offers therefore follow whichever booking screen is current, and
    // any other activity gives a null draft.
    val activityProvider = contextProviderProvider.get()
    // The BookingOffers is constructed only inside the block given to scoped under this key, and
    // every screen in these files reaches the offers through this call.
    return scoped("bookingOffers") {
        BookingOffers(createBookingsApi(), BookingTimes()) { (activityProvider.currentActivity() as? BookingActivity)?.viewModelOf()?.pickupBooking }
    }.get()
}

/**
 * The offer page's model (as ViewModelModule's offer provider wires it): the draft's vehicles and fares (POST
 * v1/offers), the account's chosen card (GET v1/payment-methods), the booking request (POST v1/bookings); its hand-ons
 * go to the booking coordinator.
 */
fun AppComponent.createOfferViewModel(activity: BookingActivity): OfferViewModelImpl {
    // Every action and dialog hand-on below shares this one navigator.
    val coordinator = AppComponent.createBookingNavigator(this)
    val offers = bookingOffers()
    // This is read on each call, so pickup, settings and the booking request use the draft as it
    // is at that moment, not as it was when the model was built.
    val draft = { activity.viewModelOf().pickupBooking }
    // selectedId is bound to a selection use case created here. The same payment object also feeds
    // the booking confirmation and the confirmation-prompt check.
    val payment = PaymentMethodUseCaseImpl(ApiClient(retrofitBuilderProvider.get(), CardService::class.java),
        AppComponent.createPaymentMethodsSelectionUseCase(this)::selectedId)
    // One formatter instance serves both the fare formatter and the model directly.
    val priceFormatter = PriceFormatterImpl()
    val remoteConfiguration = remoteConfigurationProvider.get()
    // Arguments are positional. The coupon, notes, custom fields and flight number reach the
    // booking request through lambdas, so their values at confirm time are sent.
    // RequiresBookingConfirmationUseCase sees a card only when payment() returns
    // DataResult.Success, and null otherwise. The last four lambdas run the two extras checks and
    // open the custom-fields and CaltaRix dialogs. The flight check reads the draft's pickup
    // address when it runs.
    return OfferViewModelImpl(ApplicationModule.provideApplication(appContext), SelectOfferUseCaseImpl(offers),
        DismissUseCaseImpl(offers), FetchFleetsUseCaseImpl(offers, appContext.getString(R.string.app_name)), payment,
        ValidatePaymentMethodUseCaseImpl(), AddressUseCaseImpl(), TariffUseCaseImpl(), UserRepositoryImpl { offers.notes },
        TripRepositoryImpl(), SessionUseCaseImpl(), ConfirmBookingUseCaseImpl(createBookingsApi(), offers, payment, draft, { offers.couponCode }, { offers.notes },
            { offers.customFields }, { offers.flightInfo?.flightNumber }),
        createAnalyticsUseCase(), configurationRepositoryProvider.get(), IsPromoCodeEnabledUseCase(remoteConfiguration),
        RequiresBookingConfirmationUseCase { (payment() as? DataResult.Success)?.value }, PickupAddressUseCaseImpl(draft),
        FareFormatterImpl(priceFormatter), DateTimeFormatterImpl(), PercentFormatterImpl(), priceFormatter,
        PromoRepository { offers.couponCode }, BookingSettingsUseCaseImpl(draft), AddressFieldChangedAction(coordinator),
        PromoCodeClickAction(coordinator), DismissRequestedAction(coordinator), PrebookClickAction(coordinator),
        AuthorizationRequiredAction(coordinator), RefreshRequestedAction(coordinator), EditFareAction(coordinator),
        AddCardAction(coordinator), FleetSelectedAction(coordinator), CardSelectedAction(coordinator),
        NotesClickAction(coordinator), DismissAction(coordinator), { customFieldsMissing(offers) },
        { GoToCustomFieldsReference(coordinator)() }, { flightInfoMissing(offers, draft().pickupAddress) }, { GoToCaltaRixReference(coordinator).invoke() })
}

fun AppComponent.injectOffer(fragment: OfferFragment) {
    val component = this
    // Both factories use this activity. The shared one hands out the activity's own
    // BookingViewModel rather than building one.
    val activity = fragment.requireActivity() as BookingActivity
    fragment.viewModelFactory = InjectedProvider(object : DiModule<OfferViewModelImpl> {
        override fun get(): OfferViewModelImpl = component.createOfferViewModel(activity)
    })
    fragment.sharedViewModelFactory = InjectedProvider(object : DiModule<BookingViewModel> {
        override fun get(): BookingViewModel = activity.viewModelOf()
    })
}

/**
 * The vehicle list's model: the fleet's vehicles for the draft's route (POST v1/offers); the confirmed one becomes the
 * offer page's chosen offer (OfferSelectedFunction2 on the page's model in the booking screen's store), then back.
 */
fun AppComponent.injectVehicleList(fragment: OfferVehicleListFragment) {
    val component = this
    val activity = fragment.requireActivity() as BookingActivity
    fragment.viewModelFactory = InjectedProvider(object : DiModule<OfferVehicleListViewModel> {
        override fun get(): OfferVehicleListViewModel {
            // The navigator, the offers and the page provider are made each time the factory
            // builds a model.
            val coordinator = AppComponent.createBookingNavigator(component)
            val offers = bookingOffers()
            // The provider is invoked only when an offer is chosen, so the page's model is looked
            // up at that moment.
            val offerPage = OfferViewModelProvider2(activity, InjectedProvider(object : DiModule<OfferViewModelImpl> {
                override fun get() = component.createOfferViewModel(activity)
            }))
            // The dismissal launches dismissAddressAndOffer in a new MainScope, so it runs on the
            // main dispatcher.
            return OfferVehicleListViewModel(ApplicationModule.provideApplication(appContext),
                VehicleOffersRepositoryImpl(offers, appContext.getString(R.string.app_name)), CurrentOfferRepositoryImpl(offers),
                VehicleRepositoryImpl(offers), BookingRepositoryImpl { null }, OfferRepository { null }, ConfirmOfferUseCase(offers),
                createAnalyticsUseCase(), LocaleFormatter(), AmountFormatter(), configurationRepositoryProvider.get(),
                { offer -> OfferSelectedFunction2(offerPage())(offer) }, { MainScope().launch { coordinator.dismissAddressAndOffer() } })
        }
    })
}

/** The promo codes opened from the offer page (on [activity], the booking screen). */
fun AppComponent.offerCouponsNavigator(activity: BookingActivity): io.OfferCouponsNavigator {
    val component = this
    // The lambda resolves the offer page's model each time the navigator calls it, not when the
    // navigator is built.
    return io.OfferCouponsNavigator(AppComponent.createBookingNavigator(this)) {
        OfferViewModelProvider2(activity, InjectedProvider(object : DiModule<OfferViewModelImpl> {
            override fun get() = component.createOfferViewModel(activity)
        }))()
    }
}

/** The offer page's notes for the driver, kept with the booking's offers; closing them updates the page's notes button. */
fun AppComponent.injectOfferNotes(fragment: com.belronex.passengerapp.presentation.screens.booking.offernotes.NotesDialogFragment) {
    val component = this
    val activity = fragment.requireActivity() as BookingActivity
    fragment.viewModelFactory = InjectedProvider(object : DiModule<notes.OfferNotesViewModel> {
        override fun get(): notes.OfferNotesViewModel {
            val coordinator = AppComponent.createBookingNavigator(component)
            val offers = bookingOffers()
            val offerPage = OfferViewModelProvider2(activity, InjectedProvider(object : DiModule<OfferViewModelImpl> {
                override fun get() = component.createOfferViewModel(activity)
            }))
            // The pickup address is read from the activity's draft at each call. The setter stores
            // blank text as null, so "  " clears the notes instead of keeping whitespace.
            return notes.OfferNotesViewModel(ApplicationModule.provideApplication(appContext), { activity.viewModelOf().pickupBooking.pickupAddress },
                { offers.notes }, { offers.notes = it.ifBlank { null } }) {
                // On the main dispatcher, the notes screen is dismissed first, and then the page's
                // model refreshes its notes from the offers just written.
                MainScope().launch {
                    coordinator.dismissOfferNotes()
                    offerPage().refreshNotes()
                }
            }
        }
    })
}
