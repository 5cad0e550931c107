/*
 * Lets the payment picker open the payment methods screen without holding an activity:
 * DelegateSource asks ActivityProvider for the current one on every call.
 */
package booking

import android.content.Intent
import com.belronex.passengerapp.presentation.screens.payments.presentation.ManagePaymentMethodsFlowActivity
import provider.ActivityProvider

/** What the payment picker hands on: the account's payment methods screen (to add a card). */
interface Delegate {
    fun showPaymentMethods()
}

/** Opens the payment methods screen over the current activity. */
class DelegateSource(private val activityProvider: ActivityProvider) : Delegate {
    override fun showPaymentMethods() {
        // Nothing starts when no activity is current.
        activityProvider.currentActivity()?.let { it.startActivity(Intent(it, ManagePaymentMethodsFlowActivity::class.java)) }
    }
}
