/*
 * Pairs the date-time base screen with the prebooking date-time picker view model and adds nothing
 * else.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import prebooking.DateTimeBaseFragment
import app.history2.PreBookDateTimePickerViewModel

class HistoryEditPrebookingDateFragment :
    DateTimeBaseFragment<PreBookDateTimePickerViewModel>(PreBookDateTimePickerViewModel::class.java)
