package app.injection

import android.app.Application
import app.booking.navigation.BookingNavigator
import app.booking.navigation.StartTipFunction
import app.di.DiModule
import payment.ManagePaymentMethodsNavigatorImpl
import provider.ActivityProvider
import settings.SettingsHandler
import tip.TipNavigatorImpl

/** The tracker of the current activity, through which navigators reach the screen. */
val AppComponent.contextProviderProvider: DiModule<ActivityProvider>
    get() = scoped("contextProvider") { ActivityProvider(appContext as Application) }

/** One navigation-params holder: what a navigator hands over with handle() reaches the next screen. */
fun AppComponent.Companion.createBridaTorParams(component: AppComponent): SettingsHandler =
    component.scoped("bridaTorParams") { SettingsHandler() }.get()

fun AppComponent.Companion.createPaymentMethodsNavigator(component: AppComponent): ManagePaymentMethodsNavigatorImpl =
    ManagePaymentMethodsNavigatorImpl(component.contextProviderProvider.get())

/** The tips flow's start: TipNavigator.start as a navigation callback. */
fun AppComponent.Companion.createTipsNavigator(component: AppComponent): BookingNavigator =
    StartTipFunction(TipNavigatorImpl(component.contextProviderProvider.get()))
