package app.booking.navigation

import app.model.Action
import questions.QuestionsNavigator
import questions.QuestionsNavigatorImpl

/**
 * Adapts QuestionsNavigator.onEvent as the questions screen's navigation callback; p1 is the Action
 * (null: none).
 */
class StartVehicleFunction(private val navigator: QuestionsNavigatorImpl) : suspend (Action?) -> Unit {
    override suspend fun invoke(p1: Action?) = (navigator as QuestionsNavigator).onEvent(p1)
}
