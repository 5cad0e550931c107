/*
 * Holds a private reference to the history coordinator implementation and nothing else.
 */
package app.modules

import app.history.navigation.HistoryCoordinatorImpl

class SummaryGoToSetViaAddressFunction(private val receiver: HistoryCoordinatorImpl)
