package app.injection

import android.app.Application
import app.di.DiModule
import app.paymentmethods.PaymentMethodsSelectionUseCase
import app.paymentoptions.PaymentOptionsUseCase
import app.pricing.PricingRepository
import location.LocationRepository
import location.LocationRepositoryImpl
import provider.ActivityProvider
import tracking.EventTracker
import tracking.EventTrackerImpl

val AppComponent.contextProviderProvider: DiModule<ActivityProvider>
    get() = scoped("contextProvider") { ActivityProvider(appContext.applicationContext as Application) }

fun AppComponent.provideLocationRepository(): LocationRepository = LocationRepositoryImpl(contextProviderProvider.get())

fun AppComponent.createPricingRepository(): PricingRepository = PricingRepository()

fun AppComponent.Companion.createPaymentMethodsSelectionUseCase(component: AppComponent): PaymentMethodsSelectionUseCase =
    PaymentMethodsSelectionUseCase()

fun AppComponent.Companion.createPaymentOptionsUseCase(component: AppComponent): PaymentOptionsUseCase = PaymentOptionsUseCase()

fun AppComponent.Companion.createPrebookingTracker(component: AppComponent): EventTracker = EventTrackerImpl()
