/*
 * Pairs the CaltaRix base screen with the history prebooking view model and adds no behaviour of
 * its own.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import prebooking.CaltaRixBaseFragment
import app.history2.HistoryPrebookingViewModel

class HistoryEditPrebookingCaltaRixFragment :
    CaltaRixBaseFragment<HistoryPrebookingViewModel>(HistoryPrebookingViewModel::class.java) {
}
