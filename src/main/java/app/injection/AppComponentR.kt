/*
 * Builds the navigators and the coupon list model that the payments, tips and coupons flows start
 * from, each on the component's activity provider. The coupon list's navigator is a default
 * parameter, so a caller may pass its own, and dismissing reaches whichever navigator was given
 * through DismissCouponsReference. The coupon use case and the coupon fetcher each get their own
 * CouponService client, built from the same retrofit builder provider.
 */
package app.injection

import app.booking.navigation.BookingNavigator
import app.booking.navigation.StartTipFunction
import app.booking.navigation2.DismissCouponsReference
import app.contexts.ApplicationModule
import common.ApiClient
import coupon.list.ActiveCouponListViewModel
import coupons.CouponService
import coupons.CouponsNavigatorImpl
import dates.DateFormatter
import fetchers.CouponFetcher
import formatters.AmountFormatter
import formatters.LocaleFormatter
import payment.ManagePaymentMethodsNavigatorImpl
import tip.TipNavigatorImpl
import usecases.CouponUseCase

/**
 * A companion function that takes the component explicitly and builds a new navigator on every
 * call, with nothing kept between calls.
 */
fun AppComponent.Companion.createPaymentMethodsNavigator(component: AppComponent): ManagePaymentMethodsNavigatorImpl =
    ManagePaymentMethodsNavigatorImpl(component.contextProviderProvider.get())

/** The tips flow's start: TipNavigator.start as a navigation callback. */
fun AppComponent.Companion.createTipsNavigator(component: AppComponent): BookingNavigator =
    StartTipFunction(TipNavigatorImpl(component.contextProviderProvider.get()))

/** Coupon list of the coupons flow (ServiceFactory.providePickupViewModel's wiring): dismiss finishes the flow. */
fun AppComponent.Companion.createActiveCouponListViewModel(component: AppComponent,
    navigator: coupons.CouponsNavigator = CouponsNavigatorImpl(component.contextProviderProvider.get())): ActiveCouponListViewModel =
    ActiveCouponListViewModel(
        ApplicationModule.provideApplication(component.appContext),
        CouponUseCase(ApiClient(component.retrofitBuilderProvider.get(), CouponService::class.java)),
        DateFormatter(),
        LocaleFormatter(),
        AmountFormatter(),
        DismissCouponsReference(navigator),
        component.createAnalyticsUseCase(),
        CouponFetcher(ApiClient(component.retrofitBuilderProvider.get(), CouponService::class.java)),
        component.configurationRepositoryProvider.get()
    )
