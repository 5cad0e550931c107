/*
 * Defines a BookingFlowViewModel subclass with no members of its own that only passes its
 * dependencies to the base constructor.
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
import navigation.LiveLocationPrimaryRef
import navigation.LiveLocationSecondaryRef
import name.validation.CardValidator

/**
 * The last two parameters are declared storage2 then storage1 but forwarded as storage1 then
 * storage2, so LiveLocationPrimaryRef fills the earlier slot; every other argument keeps its
 * declared order.
 */
class LiveLocationViewModelFactory(
    application: Application,
    cardUseCase: CardUseCaseImpl,
    dispatcherProvider: DispatcherProvider,
    coroutineDispatcher: CoroutineDispatcher,
    paymentRepository: DefaultPaymentRepository,
    cardTypeResolver: DefaultCardTypeResolver,
    localeMapper: DefaultLocaleMapper,
    cardValidator: CardValidator,
    cardRules: DefaultCardRules,
    storage2: LiveLocationSecondaryRef,
    storage1: LiveLocationPrimaryRef
) : BookingFlowViewModel(application, cardUseCase, dispatcherProvider, coroutineDispatcher, paymentRepository, cardTypeResolver, localeMapper, cardValidator, cardRules, storage1, storage2)
