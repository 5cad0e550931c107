/*
 * Defines a BookingFlowViewModel subclass that adds no members of its own. It only fixes which
 * dependencies the base constructor receives, passing each argument straight through.
 */
package viewmodels

import android.app.Application
import cardtypes.DefaultCardTypeResolver
import cardfetch.CardUseCaseImpl
import bookingflow.BookingFlowViewModel
import payments.DefaultPaymentRepository
import tracking.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import localization.DefaultLocaleMapper
import cardrules.DefaultCardRules
import navigation.OnAddCardDismissAltRef
import app.booking.navigation2.OnAddCardDismissRef
import name.validation.CardValidator

/**
 * Arguments go through in declaration order except the last two: functions1 is passed before
 * storage1, so the OnAddCardDismissRef fills the slot ahead of the OnAddCardDismissAltRef.
 */
class BookingViewModelFactory(
    application: Application,
    cardService: CardUseCaseImpl,
    dispatcherProvider: DispatcherProvider,
    coroutineDispatcher: CoroutineDispatcher,
    paymentRepository: DefaultPaymentRepository,
    cardTypeResolver: DefaultCardTypeResolver,
    localeMapper: DefaultLocaleMapper,
    cardValidator: CardValidator,
    newCardService2: DefaultCardRules,
    storage1: OnAddCardDismissAltRef,
    functions1: OnAddCardDismissRef
) : BookingFlowViewModel(application, cardService, dispatcherProvider, coroutineDispatcher, paymentRepository, cardTypeResolver, localeMapper, cardValidator, newCardService2, functions1, storage1)
