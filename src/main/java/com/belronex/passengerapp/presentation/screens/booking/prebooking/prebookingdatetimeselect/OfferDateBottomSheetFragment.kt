/*
 * Binds the shared date-time base fragment to PreBookDateTimeViewModel and adds no behaviour of
 * its own.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect

import prebooking.DateTimeBaseFragment
import app.prebook.datetime.PreBookDateTimeViewModel

class OfferDateBottomSheetFragment :
    DateTimeBaseFragment<PreBookDateTimeViewModel>(PreBookDateTimeViewModel::class.java)
