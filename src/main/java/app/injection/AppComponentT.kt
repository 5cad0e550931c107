package app.injection

import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentoptions.PaymentOptionsUseCase
import app.pricing.PricingRepository
import app.renvonix.UserRepository
import formatting.PricingFormatter
import location.LocationRepository
import location.LocationRepositoryImpl
import tracking.EventTracker
import tracking.EventTrackerImpl

fun AppComponent.provideLocationRepository(): LocationRepository = LocationRepositoryImpl(contextProviderProvider.get())

fun AppComponent.createPricingRepository(): PricingRepository = PricingRepository()

fun AppComponent.Companion.createPaymentMethodsSelectionUseCase(component: AppComponent): PaymentMethodsSelectionUseCase =
    PaymentMethodsSelectionUseCase()

fun AppComponent.Companion.createPaymentOptionsUseCase(component: AppComponent): PaymentOptionsUseCase = PaymentOptionsUseCase()

fun AppComponent.Companion.createPrebookingTracker(component: AppComponent): EventTracker = EventTrackerImpl()

fun AppComponent.createLocationRepository(): LocationRepository = LocationRepositoryImpl(contextProviderProvider.get())

fun AppComponent.createUserRepository(): UserRepository = UserRepository(createUserApi())

fun AppComponent.Companion.createFareDisplay(component: AppComponent): PricingFormatter = PricingFormatter()
