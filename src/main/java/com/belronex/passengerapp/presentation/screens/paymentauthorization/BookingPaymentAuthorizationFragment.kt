/*
 * Gives the booking payment authorization screen its client secret and payment method id from
 * BookingPaymentAuthorizationFragmentArgs. The base class is typed to
 * BookingPaymentAuthorizationViewModel.
 */
package com.belronex.passengerapp.presentation.screens.paymentauthorization

import androidx.navigation.fragment.navArgs
import paymentauthorization.BaseBookingPaymentAuthorizationFragment
import app.paymentauth.coroutines.BookingPaymentAuthorizationFragmentArgs
import app.paymentauth.coroutines.BookingPaymentAuthorizationViewModel

class BookingPaymentAuthorizationFragment : BaseBookingPaymentAuthorizationFragment<BookingPaymentAuthorizationViewModel>(BookingPaymentAuthorizationViewModel::class.java)  {

    /**
     * Each call creates a fresh navArgs delegate, so the arguments bundle is read on every call
     * rather than cached.
     */
    override fun authorizationClientSecret() = navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret
    override fun authorizationPaymentMethodId() = navArgs<BookingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId

}
