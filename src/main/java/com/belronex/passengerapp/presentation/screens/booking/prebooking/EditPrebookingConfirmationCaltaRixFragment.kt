/*
 * Declares an edit-confirmation CaltaRix screen whose whole behaviour comes from
 * PrebookingBaseFragment with PrebookingBaseViewModel.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import prebooking.PrebookingBaseFragment
import prebooking.PrebookingBaseViewModel

class EditPrebookingConfirmationCaltaRixFragment : PrebookingBaseFragment<PrebookingBaseViewModel>(PrebookingBaseViewModel::class.java)
