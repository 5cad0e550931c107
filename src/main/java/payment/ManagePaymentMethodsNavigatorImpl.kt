/*
 * Routes the payment methods flow through the NavHostFragment of whichever activity
 * ActivityProvider returns. onEvent installs the flow's graph and turns Dismiss and EditCard
 * events into dismissFlow and onResult. The remaining methods are direct commands that navigate,
 * pop the back stack or finish the activity. Every NavController or activity call is posted with
 * runOnUiThread and is skipped when the activity or controller is missing at that moment.
 */
package payment

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Action
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.unitedtaxis.R
import provider.ActivityProvider

class ManagePaymentMethodsNavigatorImpl(
    private val activityProvider: ActivityProvider,
) : ManagePaymentMethodsNavigator {

    /**
     * Looked up again on each read, so it follows the current activity; it is null when there is
     * no activity or no NavHostFragment under that id.
     */
    val navController: NavController?
        get() = (activityProvider.getActivity()?.supportFragmentManager?.findFragmentById(R.id.activity_manage_payment_methods_flow_nav_host)
            as? NavHostFragment)
            ?.navController

    // Installs the flow's graph, then routes the actions that open a screen of this flow.
    override suspend fun onEvent(action: Action?) {
        // Inflation runs on the calling coroutine. If there is no controller yet, nothing below
        // runs, so even a Dismiss is dropped.
        navController?.navInflater?.run {
            val navGraph = inflate(R.navigation.nav_graph_manage_payment_methods)
            // This is posted before the action is routed, and onResult and dismissFlow post their
            // own work afterwards. The new graph is therefore set before any navigate or finish
            // they queue.
            activityProvider.getActivity()?.runOnUiThread {
                navController?.graph = navGraph
            }
            when (action) {
                is Action.Dismiss -> dismissFlow()
                is Action.EditCard -> onResult(action)
                is Action.BookingRating,
                is Action.CreateFavourite,
                is Action.DeprecationNotice,
                is Action.EditFavourite,
                Action.Retry,
                Action.OpenFavouriteDetails,
                is Action.ElnoVia,
                null,
                is Action.PrebookingPaymentAuthorization,
                -> Unit
            }
        }
    }

    /** A card's Edit (from its actions sheet): the edit-card form on that card. */
    override fun onResult(params: Action.EditCard) {
        activityProvider.getActivity()?.runOnUiThread {
            // The key must match the argument name that the edit destination reads, and navigate
            // throws if this action is not reachable from the current destination.
            navController?.navigate(R.id.nav_graph_manage_payment_methods_action_edit_card, bundleOf("paymentMethodId" to params.id))
        }
    }

    override fun navigateToAddCard() {
        activityProvider.getActivity()?.runOnUiThread {
            navController?.navigate(R.id.nav_graph_manage_payment_methods_action_add_card, null)
        }
    }

    override fun navigateBack() {
        activityProvider.getActivity()?.runOnUiThread {
            navController?.popBackStack()
        }
    }

    /** A card row's tap: that card's actions sheet. */
    override fun selectCard(card: DomainCard) {
        activityProvider.getActivity()?.runOnUiThread {
            // bundleOf accepts only values a Bundle can hold, so DomainCard must be Parcelable or
            // Serializable, or this throws.
            navController?.navigate(R.id.nav_graph_manage_payment_methods_action_card_actions, bundleOf("card" to card))
        }
    }

    /**
     * Same effect as dismissFlow. The activity is fetched again inside the posted block, so the
     * one current when the block runs is the one finished.
     */
    override fun closeFlow() {
        activityProvider.getActivity()?.runOnUiThread {
            activityProvider.getActivity()?.finish()
        }
    }

    override fun dismissFlow() {
        activityProvider.getActivity()?.runOnUiThread {
            activityProvider.getActivity()?.finish()
        }
    }

    // Pops back to the payment methods screen, keeping it on the stack.
    override fun navigateToPaymentMethods() {
        activityProvider.getActivity()?.runOnUiThread {
            // If that destination is not on the back stack, nothing is popped.
            navController?.popBackStack(R.id.nav_graph_manage_payment_methods_payment_methods, false)
        }
    }
}
