/*
 * Base fragment that hooks SearchHistoryEditPrebookingViaAddressFragment into Hilt injection.
 * Either onAttach overload wraps the host context once in a FragmentContextWrapper. It then casts
 * the lazily created component to SearchHistoryEditViaAddressInjector and calls
 * injectSearchHistoryEditPrebooking on the fragment, guarded so this happens only once. getContext
 * returns the wrapper, inflaters are cloned into a wrapper, and the default ViewModel factory is
 * built by Hilt. Because the wrapper is built from super.getContext(), it is only created after
 * super.onAttach has run.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment;

public abstract class HiltSearchHistoryEditPrebookingViaAddressFragment<T extends BaseAddressSearchViewModel> extends BaseViewModelFragment<T> implements pu.GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Taken from the raw host context along with the wrapper. When true, getContext returns the
     * cached wrapper even with no host attached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the lock-free null check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Stops a second injectSearchHistoryEditPrebooking call when both attach overloads fire for
     * one attach.
     */
    public boolean injected = false;

    public HiltSearchHistoryEditPrebookingViaAddressFragment(Class<T> addressSearchViewModelClass) {
        super(addressSearchViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the inner test under the lock keeps racing threads from creating two
        // managers.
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

        // Detached calls reach this only with disableGetContextFix true, which implies the wrapper
        // is already cached, so it is returned as is.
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
            // The flag is set first. This injector's method is injectSearchHistoryEditPrebooking,
            // not inject, and the cast needs a SearchHistoryEditPrebookingViaAddressFragment.
            injected = true;
            ((SearchHistoryEditViaAddressInjector) generatedComponent()).injectSearchHistoryEditPrebooking((SearchHistoryEditPrebookingViaAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper each call, so inflated views also see a FragmentContextWrapper context.
        return layoutInflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Creates the wrapper only on the first call and keeps it afterwards.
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

        // Holds on first attach, or when the wrapper's activity is the attaching one. A retained
        // fragment reattached to a new activity fails it.
        pu.ArgumentChecks.check(

                componentContext == null

                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext)
                        == activity,

                "onAttach called multiple times with different Context! "

                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SearchHistoryEditViaAddressInjector) generatedComponent()).injectSearchHistoryEditPrebooking((SearchHistoryEditPrebookingViaAddressFragment) this);
        }
    }
}
