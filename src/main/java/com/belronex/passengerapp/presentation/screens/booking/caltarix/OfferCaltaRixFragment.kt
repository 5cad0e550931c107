package com.belronex.passengerapp.presentation.screens.booking.caltarix

import caltarix.CaltaRixBaseFragment
import app.caltarix.CaltaRixNavViewModel

/**
 * Adds no behaviour of its own; binds the flight tracker screen to CaltaRixNavViewModel.
 */
class OfferCaltaRixFragment :
    CaltaRixBaseFragment<CaltaRixNavViewModel>(CaltaRixNavViewModel::class.java)
