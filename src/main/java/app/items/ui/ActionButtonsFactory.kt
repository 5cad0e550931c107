/*
 * Turns a ride's status into the row of action buttons used while tracking that ride. Each label
 * comes from the view model's string lookup, and each click goes to a view-model handler. The
 * factory keeps no state of its own beyond the view model.
 */
package app.items.ui

import booking.Ride
import booking.RideStatus
import com.belronex.unitedtaxis.R
import resources.resolve
import search.ActionButton

internal class ActionButtonsFactory(private val viewModel: DriverDetailsViewModel) {

    /**
     * Builds the ride-tracking buttons in a fixed order: cancel, call driver, share, tip. Each status
     * check is separate, so one ride can get several buttons; an unmatched status yields an empty
     * list.
     */
    operator fun invoke(ride: Ride): MutableList<ActionButton> {
        val actionButtons = mutableListOf<ActionButton>()
        when (ride.status) {
            // Cancel is offered only before the ride is under way. ONROUTE is left out here but is
            // kept in the call-driver check below.
            RideStatus.PENDING, RideStatus.DISPATCHED, RideStatus.ARRIVED -> {
                actionButtons.add(
                    ActionButton(
                        icon = R.drawable.ic_cancel,
                        label = viewModel.resolve(R.string.elnoVia_screen_button_cancel),
                        onClick = viewModel::onCancelRideClick
                    )
                )
            }
            else -> Unit
        }
        when (ride.status) {
            RideStatus.PENDING, RideStatus.DISPATCHED, RideStatus.ONROUTE, RideStatus.ARRIVED -> {
                actionButtons.add(
                    ActionButton(
                        icon = R.drawable.ic_driver_call,
                        label = viewModel.resolve(R.string.elnoVia_screen_call_driver_button),
                        onClick = viewModel::onCallDriver
                    )
                )
            }
            else -> Unit
        }
        when (ride.status) {
            RideStatus.ONROUTE -> {
                // With no share URL the share button is skipped. When there is one, it is passed
                // to shareRide together with the ride.
                ride.shareUrl?.let {
                    actionButtons.add(
                        ActionButton(
                            icon = R.drawable.ic_share,
                            label = viewModel.resolve(R.string.elnoVia_screen_button_share),
                            onClick = { viewModel.shareRide(it, ride) }
                        )
                    )
                }
            }
            else -> Unit
        }
        when (ride.status) {
            // The in-ride tip: while the passenger is on board.
            RideStatus.ONROUTE -> actionButtons.add(
                ActionButton(
                    icon = R.drawable.ic_menu_tips,
                    label = viewModel.resolve(R.string.tips_in_ride_screen_title),
                    onClick = viewModel::onSetTip
                )
            )
            else -> Unit
        }
        // For example, an ONROUTE ride with a share URL gets call driver, share and tip. An
        // ARRIVED ride gets cancel and call driver.
        return actionButtons
    }
}
