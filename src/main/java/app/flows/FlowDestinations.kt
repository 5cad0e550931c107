/*
 * As Destination values, these can be passed anywhere navigation takes a destination.
 */
package app.flows

import app.navigation.Destination

/** Start a flow anew, or resume the one in progress. */
enum class FlowDestinations : Destination {
    START,
    RESUME,
}
