package base

import app.model.Action

/** A flow's navigator: reacts to the navigation action the flow was started with (null if none). */
interface BaseView {
    suspend fun onEvent(event: Action?)
}
