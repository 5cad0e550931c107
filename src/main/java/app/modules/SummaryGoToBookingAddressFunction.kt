/*
 * Holds the history coordinator implementation as its single private property.
 */
package app.modules

import app.history.navigation.HistoryCoordinatorImpl

class SummaryGoToBookingAddressFunction(private val receiver: HistoryCoordinatorImpl)
