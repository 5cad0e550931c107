/*
 * Base fragment that hooks SearchHistoryEditPrebookingDestinationAddressFragment into Hilt
 * injection. Each onAttach overload calls the superclass, wraps the host context in a
 * FragmentContextWrapper the first time, and then injects the fragment once. The injection goes
 * through the component, which is cast to SearchHistoryEditPrebookingDestinationAddressInjector.
 * generatedComponent creates the component manager lazily with double-checked locking. getContext
 * hands out the wrapper, inflaters are cloned into a wrapper, and the default ViewModel factory is
 * built by Hilt. Because the wrapper reads super.getContext(), super.onAttach must come first.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment;

public abstract class HiltSearchHistoryEditPrebookingDestinationAddressFragment<T extends BaseAddressSearchViewModel> extends BaseViewModelFragment<T> implements pu.GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Computed from the raw host context alongside the wrapper. When true, getContext skips the
     * detached guard and returns the cached wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked check in generatedComponent reads a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Prevents a second injection when both attach overloads run for one attach.
     */
    public boolean injected = false;

    public HiltSearchHistoryEditPrebookingDestinationAddressFragment(Class<T> addressSearchViewModelClass) {
        super(addressSearchViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is only taken while no manager exists, and the inner test stops
        // duplicates.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Not attached yet: no context unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        // When called while detached, this only runs with disableGetContextFix true, which means
        // componentContext already exists and is returned unchanged.
        initializeComponentContext();

        return componentContext;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return mu.HiltViewModelFactories.create(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initializeComponentContext();

        if (!injected) {
            // The flag is set first. The cast holds only if this instance is a
            // SearchHistoryEditPrebookingDestinationAddressFragment.
            injected = true;
            ((SearchHistoryEditPrebookingDestinationAddressInjector) generatedComponent()).inject((SearchHistoryEditPrebookingDestinationAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper, so inflated views also receive a FragmentContextWrapper
        // context.
        return layoutInflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper, and it is kept for the fragment's life.
        if (componentContext == null) {
            Context context = super.getContext();

            componentContext =
                    (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                            context, this);
            disableGetContextFix = ju.ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Holds when no wrapper exists yet, or when the activity behind it is the attaching one.
        // Moving a retained fragment to a new activity fails it.
        pu.ArgumentChecks.check(

                componentContext == null

                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext)
                        == activity,

                "onAttach called multiple times with different Context! "

                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SearchHistoryEditPrebookingDestinationAddressInjector) generatedComponent()).inject((SearchHistoryEditPrebookingDestinationAddressFragment) this);
        }
    }
}
