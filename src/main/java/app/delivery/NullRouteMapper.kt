/*
 * Ignores the error, null included, and always returns RemoteErrorEvent.
 */
package app.delivery

import errors.AppError
import events.RemoteErrorEvent

internal class NullRouteMapper : (AppError?) -> RemoteErrorEvent {
    override fun invoke(error: AppError?): RemoteErrorEvent {
        return RemoteErrorEvent
    }
}
