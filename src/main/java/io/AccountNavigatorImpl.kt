package io

import navigators.AccountNavigator
import provider.ActivityProvider

/** Navigation out of the delivery order screen. */
class AccountNavigatorImpl(private val activityProvider: ActivityProvider) : AccountNavigator {
    /** Leaves the order screen: back from the current activity. */
    override suspend fun onDeliveryOrderDismissed() {
        activityProvider.currentActivity()?.let { activity -> activity.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() } }
    }
}
