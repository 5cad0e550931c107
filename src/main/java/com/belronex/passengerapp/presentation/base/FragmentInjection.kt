/*
 * Keeps a fragment's Hilt state outside its class hierarchy: the lazily built component, one
 * context wrapper and an injected flag. The fragment calls onAttach, which wraps the parent
 * context on the first call and injects only once. Afterwards context returns that wrapper, and
 * layoutInflater gives inflaters bound to a fresh wrapper.
 */
package com.belronex.passengerapp.presentation.base

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import hiltcontext.ContextChecks
import hiltinternal.ArgumentChecks

/**
 * The Hilt machinery of an injected fragment whose base extends another class than [InjectedDialogFragment]'s: the
 * fragment's component, the wrapped context that getContext and its views see, and injection once on attach. The
 * base forwards getContext, onAttach and onGetLayoutInflater here; [inject] hands the fragment to its injector.
 */
class FragmentInjection(private val fragment: Fragment, private val inject: (component: Any) -> Unit) {
    private var contextWrapper: ViewComponentManager.FragmentContextWrapper? = null
    /**
     * Set from the first parent context. When true, context keeps returning the wrapper even after
     * the parent context becomes null.
     */
    private var parentContextAvailable = false
    private var injected = false

    /**
     * Built on first access, normally during the first onAttach.
     */
    val component: Any by lazy { FragmentComponentManager(fragment).generatedComponent() }

    /** The fragment's context from its [parentContext]: the wrapper, or null while it is not attached. */
    fun context(parentContext: Context?): Context? {
        if (parentContext == null && !parentContextAvailable) return null
        wrap(parentContext)
        return contextWrapper
    }

    fun onAttach(parentContext: Context?) {
        wrap(parentContext)
        if (!injected) {
            injected = true
            inject(component)
        }
    }

    fun onAttach(activity: Activity, parentContext: Context?) {
        // Fails when a wrapper already exists for a different activity, which means the same
        // fragment instance is being attached to a second activity.
        ArgumentChecks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        onAttach(parentContext)
    }

    fun layoutInflater(inflater: LayoutInflater): LayoutInflater =
        inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment))

    private fun wrap(parentContext: Context?) {
        // Only the first parent context is wrapped; later ones are ignored.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, fragment)
                as ViewComponentManager.FragmentContextWrapper
            parentContextAvailable = ContextChecks.check(parentContext)
        }
    }
}
