/*
 * Rating screen for a single booking, which passes the booking id from navigation arguments to the
 * view model.
 */
package com.belronex.passengerapp.presentation.screens.rating

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import rating.BaseBookingRatingFragment
import rating.BookingRatingArgs
import app.rating.FavouritesViewModel

class BookingRatingFragment : BaseBookingRatingFragment<FavouritesViewModel>(FavouritesViewModel::class.java) {

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val args: BookingRatingArgs by navArgs()

		// Set before super.onViewCreated so the base class already has the id when it runs.
		viewModel.bookingId = args.bookingId
		super.onViewCreated(view, savedInstanceState)
	}
}
