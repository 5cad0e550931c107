/*
 * Holds the singleton component and the saved state holder for one retained scope, and builds
 * activity components from them. RetainedBuilder collects the holder and builds this class.
 * activityComponentBuilder returns a Builder that must receive an activity before build is called.
 * Every activity component built here shares this instance's retained lifecycle.
 */
package app.injection

import android.app.Activity
import app.viewmodels.ScreenViewModelModule
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * Activity-retained component: lives as long as the activity's view model store and builds a new
 * ActivityComponentImpl for each activity instance.
 */
class ActivityRetainedComponentImpl(
    val singletonComponent: AppComponent,
    val savedStateHandleHolder: SavedStateHandleHolder?
) : dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * One lifecycle per retained component; every caller of getActivityRetainedLifecycle gets this
     * same object.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = Builder(singletonComponent, this)

    class Builder(val singletonComponent: AppComponent, val activityRetainedComponent: ActivityRetainedComponentImpl) :
        ActivityComponentBuilder {
        var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        override fun build(): ActivityComponentImpl {
            // build throws IllegalStateException if activity() was never called. Each build makes
            // fresh ScreenViewModelModule and ActivityModule instances, so modules are never
            // shared between activity components.
            checkNotNull(activity)
            return ActivityComponentImpl(singletonComponent, activityRetainedComponent, ScreenViewModelModule(), ActivityModule())
        }
    }

    class RetainedBuilder(val singletonComponent: AppComponent) : ActivityRetainedComponentBuilder {
        /**
         * Stays null unless savedStateHandleHolder is called before build; the value is passed
         * through as it is.
         */
        var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder =
            apply { savedStateHandleHolder = holder }

        override fun build(): ActivityRetainedComponentImpl = ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder)
    }
}
