package app.booking.navigation

import app.model.Action

/**
 * The callback a navigation view model runs with the screen's navigation params (null: none found).
 */
typealias BookingNavigator = suspend (Action?) -> Unit
