/*
 * Declares an edit-confirmation date screen whose whole behaviour comes from
 * PrebookingScreenFragment bound to PrebookingScreenViewModel.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import prebooking.PrebookingScreenFragment
import prebooking.PrebookingScreenViewModel

class EditPrebookingConfirmationDateFragment : PrebookingScreenFragment<PrebookingScreenViewModel>(PrebookingScreenViewModel::class.java)
