package app.injection

import app.booking.navigation.BookingNavigator
import app.booking.navigation.StartTipFunction
import payment.ManagePaymentMethodsNavigatorImpl
import tip.TipNavigatorImpl

fun AppComponent.Companion.createPaymentMethodsNavigator(component: AppComponent): ManagePaymentMethodsNavigatorImpl =
    ManagePaymentMethodsNavigatorImpl(component.contextProviderProvider.get())

/** The tips flow's start: TipNavigator.start as a navigation callback. */
fun AppComponent.Companion.createTipsNavigator(component: AppComponent): BookingNavigator =
    StartTipFunction(TipNavigatorImpl(component.contextProviderProvider.get()))
