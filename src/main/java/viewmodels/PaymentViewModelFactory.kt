/*
 * Defines an EditCardViewModel subclass with no members of its own that forwards its dependencies
 * to the base constructor.
 */
package viewmodels

import android.app.Application
import cardtypes.DefaultCardTypeResolver
import app.cardedit.EditCardViewModel
import cardfetch.CardUseCaseImpl as CardService
import payments.DefaultPaymentRepository
import tracking.DispatcherProvider
import localization.DefaultLocaleMapper
import cardrules.DefaultCardRules
import app.booking.navigation2.OnEditCardDismissAltRef
import app.booking.navigation2.OnEditCardDismissRef
import name.validation.CardValidator

/**
 * Passes null as the eighth argument, the slot where RideViewModelFactory passes a
 * CardUseCaseImpl; functions1 and functions2 keep their declared order.
 */
class PaymentViewModelFactory(
    application: Application,
    dispatcherProvider: DispatcherProvider,
    cardService: CardService,
    paymentRepository: DefaultPaymentRepository,
    cardTypeResolver: DefaultCardTypeResolver,
    localeMapper: DefaultLocaleMapper,
    cardValidator: CardValidator,
    cardRules: DefaultCardRules,
    functions1: OnEditCardDismissAltRef,
    functions2: OnEditCardDismissRef
) : EditCardViewModel(application, dispatcherProvider, cardService, paymentRepository, cardTypeResolver, localeMapper, cardValidator, null, cardRules,  functions1, functions2)
