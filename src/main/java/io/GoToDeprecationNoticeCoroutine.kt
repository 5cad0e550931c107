/*
 * Suspend function object that, when invoked with a scope, records DEPRECATION_NOTICE through the
 * coordinator's eventTracker.
 */
package io

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class GoToDeprecationNoticeCoroutine(
    val coordinator: LauncherFlowCoordinatorImpl
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.eventTracker.track(AnalyticsEvent.DEPRECATION_NOTICE)
    }

}
