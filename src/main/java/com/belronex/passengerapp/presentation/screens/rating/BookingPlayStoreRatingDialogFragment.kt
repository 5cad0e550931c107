/*
 * Ties the shared booking rating dialog to BookingPlayStoreRatingViewModel; all behaviour is
 * inherited from the base class.
 */
package com.belronex.passengerapp.presentation.screens.rating

import rating.BaseBookingRatingDialogFragment
import rating.BookingPlayStoreRatingViewModel

class BookingPlayStoreRatingDialogFragment :
    BaseBookingRatingDialogFragment<BookingPlayStoreRatingViewModel>(
        BookingPlayStoreRatingViewModel::class.java)
