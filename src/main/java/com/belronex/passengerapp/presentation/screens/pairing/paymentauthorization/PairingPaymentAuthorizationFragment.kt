/*
 * Gives the pairing payment authorization screen its client secret and payment method id, both
 * read from PairingPaymentAuthorizationFragmentArgs. All other behaviour comes from the base
 * class, typed to AddressSearchViewModel.
 */
package com.belronex.passengerapp.presentation.screens.pairing.paymentauthorization

import androidx.navigation.fragment.navArgs
import pairingauthorization.AddressSearchViewModel
import pairingauthorization.BasePairingPaymentAuthorizationFragment
import pairingauthorization.PairingPaymentAuthorizationFragmentArgs

class PairingPaymentAuthorizationFragment : BasePairingPaymentAuthorizationFragment<AddressSearchViewModel>(AddressSearchViewModel::class.java)  {

    override fun authorizationClientSecret() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationClientSecret
    override fun authorizationPaymentMethodId() = navArgs<PairingPaymentAuthorizationFragmentArgs>().value.authorizationPaymentMethodId

}
