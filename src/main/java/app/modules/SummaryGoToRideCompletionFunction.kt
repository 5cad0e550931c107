/*
 * Stores the history coordinator implementation as its only private property.
 */
package app.modules

import app.history.navigation.HistoryCoordinatorImpl

class SummaryGoToRideCompletionFunction(private val receiver: HistoryCoordinatorImpl)
