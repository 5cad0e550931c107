/*
 * Dispatches a stored pair of arguments to one of many unrelated actions chosen by the integer id
 * given at construction. run casts first and second to the types its branch expects, so a caller
 * must pair each id with arguments of those types or the casts throw ClassCastException. Several
 * branches fetch a navigation controller from a coordinator, navigator or current activity, and do
 * nothing when it is null. Other branches tag views, deliver a typeface, run a callable into a
 * result sink, schedule a delayed post on the main looper, or run a task with failures logged.
 */
package app.tasks

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.x0_2
import androidx.profileinstaller.ProfileInstallerInitializer
import app.history.navigation.HistoryCoordinatorImpl
import app.model.Action
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.unitedtaxis.R
import elements.ElementHost
import favourites.FavouriteDirections
import fonts.FontLoader
import helpers.ActivityHelper
import io.AccountNavigatorImpl
import io.ActivityHost
import io.BookingFlowCoordinator
import io.sentry.b0_2
import io.sentry.o2_2
import io.sentry.s2_2
import java.util.Random
import java.util.concurrent.Callable
import navigation.SettingsActivityView
import payment.EditCardNavigatorImpl
import payment.ManagePaymentMethodsNavigatorImpl
import prebooking.PaymentAuthorizationFragmentArgs
import tasks.TaskCompletion

/**
 * Runnable that runs one of several tasks, chosen by [id],
 * on the two arguments it stores.
 */
class TaskRunnable(@JvmField val id: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    override fun run() {
        // Ids with no branch of their own, including 3, negative values and anything above 16,
        // fall to the else branch and are cast as that branch expects.
        when (id) {
            0 -> {
                val tagSource = first as androidx.constraintlayout.motion.widget.c_2
                val views = second as Array<View>
                // A value of -1 skips this step; otherwise each view is tagged under that key with
                // the current System.nanoTime() reading.
                if (tagSource.p != -1) {
                    for (view in views) {
                        view.setTag(tagSource.p, System.nanoTime())
                    }
                }
                // This clearing runs after the stamping above, so if p and q hold the same key the
                // tag ends up null.
                if (tagSource.q != -1) {
                    for (view in views) {
                        view.setTag(tagSource.q, null)
                    }
                }
            }
            1 -> {
                (first as FontLoader.TypefaceCallback).onTypefaceReady(second as Typeface)
            }
            2 -> {
                val controller = first as x0_2
                val operation = second as x0_2.a_2
                // The operation is dropped from b first and then from c.
                controller.b.remove(operation)
                controller.c.remove(operation)
            }
            4 -> {
                val context = second as Context
                // From API 28 the handler comes from ProfileInstallerInitializer.b_2.a for the
                // main looper; earlier versions build a plain Handler on the main looper.
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the post below runs
                // 5000 to 5999 ms later.
                val delay = Random().nextInt(Math.max(1000, 1))
                // Only the context is used in this branch; first is ignored.
                handler.postDelayed(androidx.activity.i_2(context, 5), (delay + 5000).toLong())
            }
            5 -> {
                ActivityHelper.checkInstance(first)
                throw NullPointerException()
            }
            6 -> {
                (first as ElementHost).consumer.accept(second)
            }
            7 -> {
                val callable = first as Callable<*>
                val sink = second as TaskCompletion.TaskResultSink<Any?>
                try {
                    val result = callable.call()
                    // This call sits inside the try, so if onResult itself throws an Exception,
                    // the sink also receives it through onException. Only Exception is caught, so
                    // an Error from call escapes run.
                    sink.onResult(result)
                } catch (e: Exception) {
                    sink.onException(e)
                }
            }
            8 -> {
                val card = first as Action.EditCard
                val coordinator = second as BookingFlowCoordinator
                val cardId = card.id
                val navController = coordinator.navController()
                // Without a controller the edit-card request is dropped silently.
                if (navController != null) {
                    val args = Bundle()
                    // The id is stored even when it is null, unlike branch 14, which then passes
                    // no bundle at all.
                    args.putString("id", cardId)
                    navController.l(R.id.nav_graph_pairing_action_edit_card_payment_validation, args)
                }
            }
            9 -> {
                val favourite = first as DomainFavourite
                val navigator = second as AccountNavigatorImpl
                // The directions are built before the controller check, so they are created even
                // when navigation is skipped.
                val directions = FavouriteDirections(favourite)
                val navController = navigator.navController()
                if (navController != null) {
                    navController.n(directions)
                }
            }
            10 -> {
                val host = first as ActivityHost
                val action = second as Action
                val activity = host.activityProvider.currentActivity()
                var navController: k4.l_2? = null
                if (activity != null) {
                    // Both exception types from the host lookup mean no host is available;
                    // navController stays null and nothing is navigated.
                    try {
                        navController = androidx.room.m_2.d0(activity, R.id.activity_booking_nav_host)
                    } catch (e: IllegalArgumentException) {
                        // no navigation host available
                    } catch (e: IllegalStateException) {
                        // no navigation host available
                    }
                }
                if (navController != null) {
                    // second must be an Action.AuthorizationRequired here; any other Action fails
                    // this cast with ClassCastException.
                    val args = PaymentAuthorizationFragmentArgs((action as Action.AuthorizationRequired).id)
                    val bundle = Bundle()
                    // Only the booking id is forwarded, under the key bookingId.
                    bundle.putString("bookingId", args.bookingId)
                    navController.l(R.id.nav_graph_prebooking_action_authorization_required, bundle)
                }
            }
            11 -> {
                val fleetId = first as String
                val coordinator = second as HistoryCoordinatorImpl
                val navController = coordinator.navController()
                if (navController != null) {
                    val args = Bundle()
                    // The fleet id is the only argument passed on, under the key fleetId.
                    args.putString("fleetId", fleetId)
                    navController.l(R.id.nav_graph_history_action_history_edit_prebooking_vehicle_list, args)
                }
            }
            12 -> {
                val coordinator = first as HistoryCoordinatorImpl
                val graph = second as k4.z_2
                val navController = coordinator.navController()
                if (navController != null) {
                    // The graph is passed to w with no arguments bundle.
                    navController.w(graph, null)
                }
            }
            13 -> {
                val view = first as SettingsActivityView
                val graph = second as k4.z_2
                val activity = view.activityProvider.currentActivity()
                // Without a current activity there is no controller, and the graph is not passed
                // on.
                val navController = if (activity != null) {
                    androidx.room.m_2.d0(activity, R.id.activity_settings_nav_host)
                } else {
                    null
                }
                if (navController != null) {
                    navController.w(graph, null)
                }
            }
            14 -> {
                val navigator = first as EditCardNavigatorImpl
                val action = second as Action?
                val navController = navigator.navController()
                if (navController != null) {
                    // The value from j, when non-null, is asked through b for the edit-card graph;
                    // the controller is then fetched again before use.
                    val inflater = navController.j()
                    if (inflater != null) {
                        val graph = inflater.b(R.navigation.nav_graph_edit_card)
                        val currentNavController = navigator.navController()
                        if (currentNavController != null) {
                            // For example, an EditCard with id "c1" yields a bundle holding id
                            // "c1". A null action, another Action type, or an EditCard with a null
                            // id yields null args.
                            val editCard = action as? Action.EditCard
                            var args: Bundle? = null
                            if (editCard != null) {
                                val cardId = editCard.id
                                if (cardId != null) {
                                    args = Bundle()
                                    args.putString("id", cardId)
                                }
                            }
                            currentNavController.w(graph, args)
                        }
                    }
                }
            }
            15 -> {
                val params = first as Action.EditCard
                val navigator = second as ManagePaymentMethodsNavigatorImpl
                val cardId = params.id
                val navController = navigator.navController()
                if (navController != null) {
                    val args = Bundle()
                    // As in branch 8, the id goes into the bundle without a null check.
                    args.putString("id", cardId)
                    navController.l(R.id.nav_graph_manage_payment_methods_action_edit_card, args)
                }
            }
            16 -> {
                (first as b0_2).b((second as s2_2).flushTimeoutMillis)
            }
            else -> {
                val cache = first as io.sentry.cache.h_2
                val task = second as Runnable
                try {
                    task.run()
                } catch (e: Throwable) {
                    cache.a.logger.b(o2_2.ERROR, "Serialization task failed", e)
                }
            }
        }
    }
}
