/*
 * An add-card step of the manage payment methods flow that adds nothing to its base class except
 * the BookingViewModelFactory type argument.
 */
package com.belronex.passengerapp.presentation.screens.payments

import cards.BaseManagePaymentMethodsFlowAddCardFragment
import viewmodels.BookingViewModelFactory

class ManagePaymentMethodsFlowAddCardFragment : BaseManagePaymentMethodsFlowAddCardFragment<BookingViewModelFactory>(BookingViewModelFactory::class.java)
