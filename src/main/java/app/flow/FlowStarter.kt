package app.flow

import app.model.DomainNavigationParams

/** Starts the app's flow for the given action; true when a signed-in flow was started. */
interface FlowStarter {
    /**
     * A single suspending entry point whose Boolean result callers branch on.
     */
    suspend fun start(params: DomainNavigationParams): Boolean
}
