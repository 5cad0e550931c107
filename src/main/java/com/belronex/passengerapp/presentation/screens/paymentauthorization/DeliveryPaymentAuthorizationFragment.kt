/*
 * Gives the delivery payment authorization screen its client secret and payment method id from
 * DeliveryPaymentAuthorizationFragmentArgs. The base class is typed to
 * DeliveryPaymentAuthorizationViewModel.
 */
package com.belronex.passengerapp.presentation.screens.paymentauthorization

import androidx.navigation.fragment.navArgs
import paymentauthorization.BaseDeliveryPaymentAuthorizationFragment
import app.paymentauth.coroutines.DeliveryPaymentAuthorizationFragmentArgs
import app.paymentauth.coroutines.DeliveryPaymentAuthorizationViewModel

class DeliveryPaymentAuthorizationFragment : BaseDeliveryPaymentAuthorizationFragment<DeliveryPaymentAuthorizationViewModel>(DeliveryPaymentAuthorizationViewModel::class.java)  {

    /**
     * navArgs throws if the fragment was opened with a null arguments bundle, so these calls need
     * the navigation arguments to be set.
     */
    override fun authorizationClientSecret() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret
    override fun authorizationPaymentMethodId() = navArgs<DeliveryPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId

}
