/*
 * An add-card step with no body of its own; its base class, typed to LiveLocationViewModelFactory,
 * supplies everything.
 */
package com.belronex.passengerapp.presentation.screens.payments

import cards.BaseAddCardFlowAddCardFragment
import viewmodels.LiveLocationViewModelFactory

class AddCardFlowAddCardFragment : BaseAddCardFlowAddCardFragment<LiveLocationViewModelFactory>(LiveLocationViewModelFactory::class.java)
