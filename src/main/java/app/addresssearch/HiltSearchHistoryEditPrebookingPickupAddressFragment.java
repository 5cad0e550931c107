/*
 * Base fragment that hooks SearchHistoryEditPrebookingPickupAddressFragment into Hilt injection.
 * After the superclass attaches, either onAttach overload builds a single FragmentContextWrapper.
 * It then casts the lazily created component to SearchHistoryEditPrebookingPickupAddressInjector
 * and injects the fragment, at most once. getContext returns the wrapper instead of the raw host,
 * inflaters are cloned into a wrapper, and the default ViewModel factory comes from Hilt. The
 * wrapper, the injected flag and the component manager are shared between these calls.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;

public abstract class HiltSearchHistoryEditPrebookingPickupAddressFragment<T extends BaseAddressSearchViewModel> extends BaseViewModelFragment<T> implements pu.GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Derived from the raw host context when the wrapper is built. When true, getContext keeps
     * returning the wrapper while super.getContext() is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that generatedComponent can test it without the lock and still get a complete
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Both attach overloads may run for one attach, so this ensures inject is called once.
     */
    public boolean injected = false;

    public HiltSearchHistoryEditPrebookingPickupAddressFragment(Class<T> addressSearchViewModelClass) {
        super(addressSearchViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so that two threads that both saw null still end up with one
        // manager.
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

        // A detached call gets here only when disableGetContextFix is true, and in that case the
        // cached wrapper is returned without rebuilding.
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
            // The flag is set before inject. The cast needs this instance to be a
            // SearchHistoryEditPrebookingPickupAddressFragment.
            injected = true;
            ((SearchHistoryEditPrebookingPickupAddressInjector) generatedComponent()).inject((SearchHistoryEditPrebookingPickupAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper per call, so views inflated with the clone get a
        // FragmentContextWrapper context.
        return layoutInflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Builds the wrapper once only. Later calls leave the first wrapper in place.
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

        // Passes on first attach, or when the existing wrapper's activity is the one attaching. A
        // retained fragment on another activity fails it.
        pu.ArgumentChecks.check(

                componentContext == null

                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext)
                        == activity,

                "onAttach called multiple times with different Context! "

                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SearchHistoryEditPrebookingPickupAddressInjector) generatedComponent()).inject((SearchHistoryEditPrebookingPickupAddressFragment) this);
        }
    }
}
