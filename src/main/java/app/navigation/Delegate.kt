/*
 * Declares navigation to a destination with a bundle of arguments. DelegateSource adds nothing
 * beyond this.
 */
package app.navigation

import android.os.Bundle

/** Navigates to a destination with arguments; throws FlowUnavailableException when it can't. */
interface Delegate {
    fun navigate(destination: Destination, arguments: Bundle)
}

interface DelegateSource : Delegate
