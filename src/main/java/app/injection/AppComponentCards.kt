package app.injection

import app.booking.navigation.GoToEditCardReference
import app.contexts.ApplicationModule
import app.di.DiModule
import app.cardscreen.BaseCardViewModelFactory
import app.paymentmethods.BookingPaymentMethodListViewModel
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
    val component = this
    fragment.viewModelFactory = InjectedProvider(object : DiModule<BookingPaymentMethodListViewModel> {
        override fun get(): BookingPaymentMethodListViewModel {
            val coordinator = AppComponent.createBookingNavigator(component)
            return BookingPaymentMethodListViewModel(ApplicationModule.provideApplication(appContext), coordinator::onCreditCardActionsDismissed,
                GoToEditCardReference(coordinator), createCardRepository(), createAnalyticsUseCase())
        }
    })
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
            return if (fragment is OfferEditCardPaymentValidationFragment) OfferEditCardPaymentValidationViewModel(app, createAnalyticsUseCase(),
                createCardUseCase(), DefaultPaymentRepository(), DefaultCardTypeResolver(), DefaultLocaleMapper(), validator,
                DefaultCardRules(validator), coordinator::onEditCardDismissed, coordinator::onEditCardDismissed)
            else OfferEditCardViewModel(app, createAnalyticsUseCase(), createCardUseCase(), DefaultPaymentRepository(), DefaultCardTypeResolver(),
                DefaultLocaleMapper(), validator, DefaultCardRules(validator), coordinator::onEditCardDismissed, coordinator::onEditCardDismissed)
        }
    })
}
