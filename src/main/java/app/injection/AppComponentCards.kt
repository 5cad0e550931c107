/*
 * Sets view model factories on the booking's card-related fragments: the card actions sheet, the
 * payment method list and the edit-card forms. Each factory is an InjectedProvider over a DiModule
 * whose get builds a fresh model with a new booking coordinator. The AppComponent is captured as
 * component because inside the object expression this refers to the DiModule. Several models share
 * scoped services through the component, such as the analytics tracker and the configuration
 * repository.
 */
package app.injection

import app.booking.navigation.GoToEditCardReference
import app.contexts.ApplicationModule
import app.di.DiModule
import app.cardscreen.BaseCardViewModelFactory
import app.paymentmethods.BookingPaymentMethodListViewModel
import app.paymentmethods.CardPaymentMethodListViewModel
import app.booking.navigation2.DismissPaymentSelectorRef
import app.booking.navigation2.GoToAddCreditCardRef
import app.booking.navigation2.GoToCreditCardActionsRef
import app.booking.navigation2.OfferViewModelProvider2
import app.booking.navigation2.PaymentMethodSelectedRef
import app.offerscreen.OfferViewModelImpl
import com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist.OfferPaymentMethodListBottomSheetFragment
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import errors.ErrorMapper
import cardrules.DefaultCardRules
import cardtypes.DefaultCardTypeResolver
import com.belronex.passengerapp.presentation.screens.booking.editcreditcard.OfferEditCardPaymentValidationFragment
import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.OfferCreditCardActionsBottomSheetFragment
import io.onCreditCardActionsDismissed
import io.onEditCardDismissed
import localization.DefaultLocaleMapper
import name.validation.CardValidator
import offereditcard.OfferEditCardPaymentValidationViewModel
import offereditcard.OfferEditCardViewModel
import payments.DefaultPaymentRepository

// The booking's card sheets (on the booking screen's graph), their callbacks to the booking coordinator.

/** A card's actions sheet: Edit opens the edit-card form, Delete removes the card (DELETE v1/payment-methods/{id}). */
fun AppComponent.injectOfferCreditCardActions(fragment: OfferCreditCardActionsBottomSheetFragment) {
    fragment.viewModelFactory = offerCardActions()
}

/** The card actions' model, shared (in the booking screen's store) by the actions sheet and the payment methods. */
private fun AppComponent.offerCardActions(): InjectedProvider<BookingPaymentMethodListViewModel> {
    // Each call returns a new provider whose get builds a new model every time it runs, so any
    // sharing comes from the view model store that uses the provider.
    val component = this
    return InjectedProvider(object : DiModule<BookingPaymentMethodListViewModel> {
        override fun get(): BookingPaymentMethodListViewModel {
            val coordinator = AppComponent.createBookingNavigator(component)
            // The dismiss callback is a bound reference to this model's own coordinator, so each
            // model closes through the coordinator created alongside it.
            return BookingPaymentMethodListViewModel(ApplicationModule.provideApplication(appContext), coordinator::onCreditCardActionsDismissed,
                GoToEditCardReference(coordinator), createCardRepository(), createAnalyticsUseCase())
        }
    })
}

/**
 * The booking's payment methods (as ServiceFactory's card list provider wires them): the account's cards (GET
 * v1/payment-methods) and Add card; a chosen card is kept as the booking's and handed to the offer page (its model in
 * the booking screen's store), which shows it.
 */
fun AppComponent.injectOfferPaymentMethodList(fragment: OfferPaymentMethodListBottomSheetFragment) {
    val component = this
    // Requires an attached fragment inside BookingActivity: requireActivity throws when the
    // fragment is detached, and the cast throws for any other host.
    val activity = fragment.requireActivity() as BookingActivity
    fragment.viewModelFactory = InjectedProvider(object : DiModule<CardPaymentMethodListViewModel> {
        override fun get(): CardPaymentMethodListViewModel {
            val coordinator = AppComponent.createBookingNavigator(component)
            // Passes the activity and a factory that calls createOfferViewModel; offerPage() is
            // invoked when the list model is built, and its result is what a selected card is
            // handed to.
            val offerPage = OfferViewModelProvider2(activity, InjectedProvider(object : DiModule<OfferViewModelImpl> {
                override fun get() = component.createOfferViewModel(activity)
            }))
            return CardPaymentMethodListViewModel(ApplicationModule.provideApplication(appContext), createAnalyticsUseCase(),
                createCardRepository(), AppComponent.createPaymentMethodsSelectionUseCase(component), ErrorMapper(),
                PaymentMethodSelectedRef(offerPage()), DismissPaymentSelectorRef(coordinator), GoToAddCreditCardRef(coordinator),
                GoToCreditCardActionsRef(coordinator), configurationRepositoryProvider.get())
        }
    })
    // A second, separate provider for the same actions model class, so the two sheets share an
    // instance only if both resolve it in the same store.
    fragment.creditCardActionsViewModelFactory = offerCardActions()
}

/** The edit-card and payment-validation forms on a stored card (GET v1/payment-methods/{id}); back and the saved card close them. */
@Suppress("UNCHECKED_CAST")
fun AppComponent.injectCardForm(fragment: BaseCardViewModelFactory<*>) {
    val component = this
    (fragment as BaseCardViewModelFactory<OfferEditCardViewModel>).viewModelFactory = InjectedProvider(object : DiModule<OfferEditCardViewModel> {
        override fun get(): OfferEditCardViewModel {
            val coordinator = AppComponent.createBookingNavigator(component)
            val validator = CardValidator()
            val app = ApplicationModule.provideApplication(appContext)
            // The branch is chosen when the model is built, by the fragment's runtime type, and
            // the validation model must be a subtype of OfferEditCardViewModel to be returned
            // here. Both forms get onEditCardDismissed for both callbacks, and one validator is
            // shared with their card rules.
            return if (fragment is OfferEditCardPaymentValidationFragment) OfferEditCardPaymentValidationViewModel(app, createAnalyticsUseCase(),
                createCardUseCase(), DefaultPaymentRepository(), DefaultCardTypeResolver(), DefaultLocaleMapper(), validator,
                DefaultCardRules(validator), coordinator::onEditCardDismissed, coordinator::onEditCardDismissed)
            else OfferEditCardViewModel(app, createAnalyticsUseCase(), createCardUseCase(), DefaultPaymentRepository(), DefaultCardTypeResolver(),
                DefaultLocaleMapper(), validator, DefaultCardRules(validator), coordinator::onEditCardDismissed, coordinator::onEditCardDismissed)
        }
    })
}
