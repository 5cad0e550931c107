/*
 * Gives an activity Hilt injection and Hilt view model creation. The listener registered in init
 * triggers injection through generatedComponent. The view model factory getter wraps the default
 * factory with Hilt's. viewModelClass is cast unchecked to Class<T>, so it must be T's class.
 */
package com.belronex.passengerapp.presentation.base

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/**
 * Hilt base shared by the app's injected activities: builds the activity's injection component once,
 * injects the activity when its context becomes available (before onCreate) and routes view model
 * creation through Hilt. Each activity's base names its view model class and its injector.
 */
@Suppress("UNCHECKED_CAST")
abstract class InjectedActivity<T : BaseViewModel>(viewModelClass: Class<*>) :
    BaseActivity<T>(viewModelClass as Class<T>), GeneratedComponent {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager created on
     * another thread.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    /**
     * Prevents a second injection if the listener fires again.
     */
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                inject(generatedComponent())
            }
        }
    }

    /** Hands this activity to its injector, which [component] implements. */
    protected abstract fun inject(component: Any)

    /**
     * Double-checked locking: the inner check stops two threads from each creating a manager.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
