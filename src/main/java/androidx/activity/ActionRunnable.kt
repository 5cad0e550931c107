/*
 * Runs one deferred UI, messaging or navigation action, chosen by an integer code. Each instance
 * holds a target d and a code c, and run() casts d to the type that the code expects, then
 * performs that one step. Callers must pair each target with its matching code, since a mismatched
 * cast throws ClassCastException. Any code outside 0–14 falls to the else branch, which treats d
 * as a View.
 */
package androidx.activity

import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.t1_2
import androidx.room.h_2
import androidx.room.m_2
import com.google.firebase.messaging.FirebaseMessaging
import com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound.DriverNotFoundFragment
import com.belronex.unitedtaxis.R
import com.stripe.android.stripe3ds2.views.InformationZoneView
import config.Configuration
import helpers.ObjectChecks
import io.ActivityHost
import io.ElnoViaCoordinatorImpl
import `is`.AddCardNavigatorImpl
import listeners.ConfigurationListener
import messaging.MessagingService
import navigation.AddFavouriteActivityView
import navigation.ManageFavouritesActivityView
import app.profile.screen.ProfileScreenNavigatorImpl
import registry.Registry
import tips.TipNavigatorImpl

class b_2(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {
    override fun run() {
        when (c) {
            0 -> (d as ComponentActivity).invalidateMenu()
            1 -> (d as Toolbar).l()
            2 -> (d as t1_2).a()
            3 -> {
                ObjectChecks.check(d)
                // Always fails: the captured instance is null here.
                throw NullPointerException()
            }
            4 -> {
                val closer = d as h_2
                // The reset runs entirely under closer.m, so code that locks the same object never
                // sees g cleared before i.d() and the close of h have finished. The close is
                // skipped when h is null.
                synchronized(closer.m) {
                    closer.g = false
                    closer.i.d()
                    closer.h?.close()
                }
            }
            5 -> {
                val configuration = d as Configuration
                (Registry.core as? ConfigurationListener)?.update(configuration)
            }
            6 -> {
                val firebaseMessaging = d as FirebaseMessaging
                if (firebaseMessaging.e()) firebaseMessaging.g()
            }
            7 -> {
                val pending = d as MessagingService.Pending
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + pending.intent.action + " finishing.")
                // trySetResult returns false instead of throwing when the task is already
                // complete, so a timeout that fires after normal completion does no harm.
                pending.taskSource.trySetResult(null)
            }
            8 -> {
                val activityHost = d as ActivityHost
                val activity = activityHost.activityProvider.currentActivity()
                // A missing activity, or a failed nav host lookup that throws
                // IllegalArgumentException or IllegalStateException, both give null, so the pop
                // becomes a no-op.
                val navController = if (activity != null) {
                    try { m_2.d0(activity, R.id.activity_booking_nav_host) }
                    catch (e: IllegalArgumentException) { null }
                    catch (e: IllegalStateException) { null }
                } else null
                navController?.popBackStack()
            }
            9 -> {
                val coordinator = d as ElnoViaCoordinatorImpl
                // The check stops repeated runs from pushing a second DriverNotFoundFragment on
                // top of one already showing.
                if (!coordinator.isFragmentOfClassShown(DriverNotFoundFragment::class.java.name)) coordinator.findNavController()?.navigate(R.id.nav_graph_ride_tracking_action_driver_not_found, null)
            }
            10 -> (d as AddFavouriteActivityView).findNavController()?.navigateUp()
            11 -> {
                (d as ManageFavouritesActivityView).findNavController()?.popBackStack(R.id.nav_graph_manage_favourites_edit_favourite, false)
            }
            // Setting a freshly inflated graph replaces the current one and resets the back stack.
            // The controller is looked up again for setGraph, so nothing is set if it has gone by
            // then.
            12 -> {
                val navigator = d as AddCardNavigatorImpl
                navigator.findNavController()?.graphInflater()?.let { inflater ->
                    val graph = inflater.inflate(R.navigation.nav_graph_add_card)
                    navigator.findNavController()?.setGraph(graph, null)
                }
            }
            13 -> {
                (d as ProfileScreenNavigatorImpl).findNavController()?.navigate(R.id.nav_graph_profile_action_edit_names, null)
            }
            14 -> {
                val activity = (d as TipNavigatorImpl).activityProvider.currentActivity()
                activity?.onBackPressed()
            }
            else -> InformationZoneView.a(d as View)
        }
    }

}
