/*
 * Called like a suspend function; passes each Action, even null, to AddCardNavigator.onEvent.
 */
package destinations

import app.model.Action
import payment.AddCardNavigator

/** Hands the add-card flow's start action to its navigator. */
class StartScreenFunction(private val navigator: AddCardNavigator) : suspend (Action?) -> Unit {
    override suspend fun invoke(action: Action?) = navigator.onEvent(action)
}
