package app.booking.navigation

import app.model.Action
import payment.EditCardNavigator
import payment.EditCardNavigatorImpl

/**
 * Binds EditCardNavigator's start (onEvent) to the edit-card flow's navigation callback.
 */
class StartCardFunction(private val navigator: EditCardNavigatorImpl) : BookingNavigator {
    /**
     * onEvent's result is returned unchanged to the caller.
     */
    override suspend fun invoke(p1: Action?) = (navigator as EditCardNavigator).onEvent(p1)
}
