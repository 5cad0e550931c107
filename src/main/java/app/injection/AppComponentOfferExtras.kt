/*
 * Checks whether an offer still lacks custom fields or an airport flight, and wires the two
 * dialogs that fill them in. The offer page's model calls the two suspend checks. The dialogs'
 * models read and write the same fields on the shared BookingOffers, so whatever a dialog saves is
 * what the next check and the booking request see. Each dialog's submit goes to the offer page's
 * model, reached through OfferViewModelProvider2 on the booking activity. Each dialog's dismissal
 * goes to the booking navigator.
 */
package app.injection

import addresscheck.AddressCheckUseCase
import app.booking.navigation2.CaltaRixDismissedReference
import app.booking.navigation2.CaltaRixSubmittedReference
import app.booking.navigation2.CustomFieldsDismissedRef
import app.booking.navigation2.CustomFieldsSubmittedRef
import app.booking.navigation2.OfferViewModelProvider2
import app.caltarix.CaltaRixNavViewModel
import app.contexts.ApplicationModule
import app.di.DiModule
import app.offerscreen.OfferViewModelImpl
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment
import com.belronex.passengerapp.presentation.screens.booking.customfields.CustomFieldDialogFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import common.FormValidator
import customfielddialog.CustomFieldViewModel
import errors.AppError
import io.BookingOffers
import name.validation.FlightNumberValidator
import on.DataResult
import on.Result

// The offer page's extras: the custom fields the fleet requires and an airport pickup's flight, asked before
// the booking goes and sent with it.

/** Whether the fleet requires custom fields (GET v1/custom-fields) that the booking doesn't give yet. */
suspend fun AppComponent.customFieldsMissing(offers: BookingOffers): Boolean {
    // Any failure of the request, or a null body, gives an empty list, so a failed fetch never
    // reports fields as missing.
    val fields = runCatching { createBookingsApi().customFields().body() }.getOrNull().orEmpty()
    // A field counts as missing when the booking has no value under its id, or only whitespace.
    // For example, fields a and b with customFields {a: "x", b: " "} give true, and a null
    // customFields map makes every returned field missing.
    return fields.any { offers.customFields?.get(it.id).isNullOrBlank() }
}

/** Whether the pickup is an airport's (as the edited prebooking decides it) and the booking has no flight yet. */
suspend fun AppComponent.flightInfoMissing(offers: BookingOffers, pickup: DomainAddress?): Boolean =
    offers.flightInfo == null && ((editedPrebooking as AddressCheckUseCase).check(pickup) as? Result.Success)?.value == true

/**
 * OfferViewModelProvider2 is invoked at once on the activity; createOfferViewModel runs only if
 * the provider asks its factory for a model.
 */
private fun AppComponent.offerPage(activity: BookingActivity): OfferViewModelImpl {
    // A bare this inside the object expression below would mean the DiModule, so the component
    // receiver is kept here.
    val component = this
    return OfferViewModelProvider2(activity, InjectedProvider(object : DiModule<OfferViewModelImpl> {
        override fun get() = component.createOfferViewModel(activity)
    }))()
}

fun AppComponent.injectCustomFields(fragment: CustomFieldDialogFragment) {
    val component = this
    val activity = fragment.requireActivity() as BookingActivity
    fragment.viewModelFactory = InjectedProvider(object : DiModule<CustomFieldViewModel> {
        override fun get(): CustomFieldViewModel {
            // The offers are looked up when the factory builds the model. The getter and setter
            // lambdas then work on that instance at each call, so the check above sees what the
            // dialog saves.
            val offers = bookingOffers()
            // The field list is fetched again on every call, and any failure yields null.
            return CustomFieldViewModel(ApplicationModule.provideApplication(appContext),
                { runCatching { createBookingsApi().customFields().body() }.getOrNull() }, { offers.customFields },
                { offers.customFields = it }, CustomFieldsSubmittedRef(component.offerPage(activity)),
                CustomFieldsDismissedRef(AppComponent.createBookingNavigator(component)))
        }
    })
}

fun AppComponent.injectOfferCaltaRix(fragment: OfferCaltaRixFragment) {
    val component = this
    val activity = fragment.requireActivity() as BookingActivity
    fragment.viewModelFactory = InjectedProvider(object : DiModule<CaltaRixNavViewModel> {
        override fun get(): CaltaRixNavViewModel {
            val offers = bookingOffers()
            val coordinator = AppComponent.createBookingNavigator(component)
            // The time lambda turns the navigator's DataResult into the model's Result and keeps
            // the failure's error. The failure branch names ZonedDateTime because the error
            // carries no value type. The pickup time is read from the activity's BookingViewModel
            // at each call, and flightInfo lives on the shared offers.
            return CaltaRixNavViewModel(ApplicationModule.provideApplication(appContext), FlightNumberValidator(), FormValidator(),
                configurationRepositoryProvider.get(), { time ->
                    when (val available = coordinator.fetchAvailableTime(time)) {
                        is DataResult.Succeeded -> Result.Success(available.value)
                        is DataResult.Failed -> Result.Failure<java.time.ZonedDateTime>(available.error)
                    }
                }, { activity.viewModelOf().pickupBooking.pickupTime }, { offers.flightInfo }, { offers.flightInfo = it },
                CaltaRixSubmittedReference(component.offerPage(activity)), CaltaRixDismissedReference(coordinator))
        }
    })
}
