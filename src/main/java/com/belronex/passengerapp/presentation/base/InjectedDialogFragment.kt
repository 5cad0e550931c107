/*
 * Gives a dialog fragment Hilt injection inside its own class, whereas FragmentInjection is a
 * helper a base delegates to. onAttach wraps the host context once and injects once. getContext
 * returns that wrapper so views and lookups see the fragment's component. onGetLayoutInflater
 * clones the inflater into a fresh wrapper, and the view model factory comes from Hilt around the
 * default one.
 */
package com.belronex.passengerapp.presentation.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import hiltcontext.ContextChecks
import hiltinternal.ArgumentChecks
import hiltinternal.GeneratedComponent
import hiltviewmodel.HiltViewModelFactories

/**
 * The Hilt base that the profile editors' and card forms' bases share (injection component, wrapped context, Hilt view model
 * factory); each screen's base names its injector in [inject].
 */
abstract class InjectedDialogFragment<T : BaseViewModel>(viewModelClass: Class<T>) : BaseDialogFragment2<T>(viewModelClass),
    GeneratedComponent {
    /**
     * Created once in initContextWrapper and reused for the fragment's life.
     */
    var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    /**
     * True when the first host context passed ContextChecks, which lets getContext keep answering
     * after the host context is gone.
     */
    var parentContextAvailable = false
    /**
     * Volatile for the unlocked read in generatedComponent.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext, the host's raw context, because calling the overridden
            // getContext here would recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            parentContextAvailable = ContextChecks.check(super.getContext())
        }
    }

    /**
     * Returns null before the first attach; after that it returns the wrapper unless the host
     * context is gone and was never available.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !parentContextAvailable) return null
        initContextWrapper()
        return contextWrapper
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactories.createFactory(this, super.defaultViewModelProviderFactory)

    /** Injects this screen through [component], the fragment component, by its injector. */
    protected abstract fun inject(component: Any)

    private fun inject() {
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    /**
     * super runs first so super.getContext is set before the wrapper is built, and injection runs
     * only once the wrapper exists.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Rejects a second attach to a different activity while a wrapper is already held.
        ArgumentChecks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        inject()
    }

    /**
     * Each call builds a new wrapper around the inflater instead of reusing contextWrapper.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
