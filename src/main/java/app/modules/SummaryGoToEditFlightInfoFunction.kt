/*
 * Keeps the history coordinator implementation as its single private property.
 */
package app.modules

import app.history.navigation.HistoryCoordinatorImpl

class SummaryGoToEditFlightInfoFunction(private val receiver: HistoryCoordinatorImpl)
