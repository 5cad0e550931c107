/*
 * Keeps the history coordinator implementation as its only private property.
 */
package app.modules

import app.history.navigation.HistoryCoordinatorImpl

class SummaryGoToEditVehicleSelectionFunction(private val receiver: HistoryCoordinatorImpl)
