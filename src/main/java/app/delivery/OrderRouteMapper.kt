/*
 * Turns any error, null included, into a FetchDriverRouteFailedEvent carrying a new
 * DriverRouteErrorAction bound to the view model.
 */
package app.delivery

import errors.AppError
import events.FetchDriverRouteFailedEvent

internal class OrderRouteMapper(
    private val viewModel: OrderViewModelImpl
) : (AppError?) -> FetchDriverRouteFailedEvent {

    override fun invoke(error: AppError?): FetchDriverRouteFailedEvent {
        return FetchDriverRouteFailedEvent(DriverRouteErrorAction(viewModel))
    }
}
