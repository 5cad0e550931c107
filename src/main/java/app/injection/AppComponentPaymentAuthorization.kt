/*
 * Wires the booking's payment authorisation dialog and its confirmation page to the booking
 * navigator. Each factory builds a new navigator when it creates its model. The authorisation
 * model takes the app-wide current booking fetcher and shares it between the details lookup and
 * the authorisation store, so both follow the same booking. createBookingsApi builds a Retrofit
 * from the provided builder on every call, so one instance is made per model and passed to both
 * confirmation use cases.
 */
package app.injection

import app.booking.navigation2.BackFromPaymentAuthorizationOnPreAuthErrorReference
import app.booking.navigation2.BackFromPaymentAuthorizationPressedAltReference
import app.booking.navigation2.BackFromPaymentAuthorizationPressedReference
import app.booking.navigation2.GoToPaymentAuthorizationConfirmedReference
import app.booking.support.BookingViewModel
import app.contexts.ApplicationModule
import app.di.DiModule
import app.paymentauth.PaymentAuthorizationConfirmationViewModel
import app.paymentauth.coroutines.BookingPaymentAuthorizationViewModel
import bookings.BookingsApi
import com.belronex.passengerapp.presentation.screens.booking.paymentauthorization.PaymentAuthorizationConfirmationFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import com.belronex.passengerapp.presentation.screens.paymentauthorization.BookingPaymentAuthorizationFragment
import fi.PaymentAuthorizationStore
import ih.ConfirmPaymentMethodUseCase
import io.completePaymentAuthorization
import lh.ConfirmUpdateBookingUseCase
import lh.GetBookingDetailsUseCase

// The booking's payment authorisation (its dialog on the booking screen).

fun AppComponent.createBookingsApi(): BookingsApi = retrofitBuilderProvider.get().build().create(BookingsApi::class.java)

/**
 * The authorisation's model: the booking in progress (GET v2/history/me, v3/history/details/{id}) polled for its status,
 * the payment authorised with POST v1/payments/authorize and the booking confirmed with POST v1/bookings/{id}/confirm;
 * its four callbacks go to the booking coordinator.
 */
fun AppComponent.injectBookingPaymentAuthorization(fragment: BookingPaymentAuthorizationFragment) {
    val component = this
    fragment.viewModelFactory = InjectedProvider(object : DiModule<BookingPaymentAuthorizationViewModel> {
        override fun get(): BookingPaymentAuthorizationViewModel {
            val coordinator = AppComponent.createBookingNavigator(component)
            val bookingFetcher = currentBookingFetcher
            val api = createBookingsApi()
            // The four navigation references wrap the same navigator: confirmed, the two back
            // presses and the pre-authorisation error.
            return BookingPaymentAuthorizationViewModel(ApplicationModule.provideApplication(appContext),
                GetBookingDetailsUseCase(bookingFetcher), ConfirmUpdateBookingUseCase(api), ConfirmPaymentMethodUseCase(api),
                PaymentAuthorizationStore(bookingFetcher), GoToPaymentAuthorizationConfirmedReference(coordinator),
                BackFromPaymentAuthorizationPressedReference(coordinator), BackFromPaymentAuthorizationPressedAltReference(coordinator),
                BackFromPaymentAuthorizationOnPreAuthErrorReference(coordinator), createAnalyticsUseCase())
        }
    })
    // The activity's own BookingViewModel is returned. The cast throws if the fragment sits
    // outside BookingActivity.
    fragment.sharedViewModelFactory = InjectedProvider(object : DiModule<BookingViewModel> {
        override fun get(): BookingViewModel = (fragment.requireActivity() as BookingActivity).viewModelOf()
    })
}

/** The authorisation's confirmation page: shown for two seconds, then the booking goes on through the coordinator. */
fun AppComponent.injectPaymentAuthorizationConfirmation(fragment: PaymentAuthorizationConfirmationFragment) {
    val component = this
    fragment.viewModelFactory = InjectedProvider(object : DiModule<PaymentAuthorizationConfirmationViewModel> {
        override fun get(): PaymentAuthorizationConfirmationViewModel {
            val coordinator = AppComponent.createBookingNavigator(component)
            // completePaymentAuthorization runs on the navigator only when the model calls this
            // lambda.
            return PaymentAuthorizationConfirmationViewModel(ApplicationModule.provideApplication(appContext)) { coordinator.completePaymentAuthorization() }
        }
    })
    // The tracker is set as an instance at injection, unlike the model, which the factory builds
    // only when asked.
    fragment.eventTracker = createAnalyticsUseCase()
}
