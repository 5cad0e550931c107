/*
 * Keeps one FragmentActivity reference, updated from lifecycle callbacks, and exposes it under
 * several accessor names that all read the same field. The application is exposed as a long-lived
 * context.
 */
package provider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Registered by the application for activity lifecycle callbacks; it keeps the activity that was
 * last resumed (or created) until that activity is destroyed, so navigators can reach it.
 */
class ActivityProvider(private val application: Application) : Application.ActivityLifecycleCallbacks {

    /**
     * Holds only FragmentActivity instances; the callbacks ignore plain Activity instances.
     */
    private var current: FragmentActivity? = null

    /**
     * JvmName stops this getter from clashing on the JVM with the getActivity() function below.
     */
    @get:JvmName("activityProperty")
    val activity: FragmentActivity?
        get() = current

    fun getActivity(): FragmentActivity? = current

    fun activity(): FragmentActivity? = current

    fun currentActivity(): FragmentActivity? = current

    fun getCurrentActivity(): FragmentActivity? = current

    fun context(): Context = application

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        (activity as? FragmentActivity)?.let { current = it }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        (activity as? FragmentActivity)?.let { current = it }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check means a newer activity that has already resumed is kept when an older
        // one is destroyed.
        if (current === activity) current = null
    }
}
