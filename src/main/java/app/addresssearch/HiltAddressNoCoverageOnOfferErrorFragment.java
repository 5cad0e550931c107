/*
 * Base fragment that hooks AddressNoCoverageOnOfferErrorFragment into Hilt injection. On attach,
 * through either overload, it wraps the host context once in a FragmentContextWrapper. It then
 * casts the component, which it creates lazily, to AddressNoCoverageOnOfferErrorInjector and
 * injects the concrete fragment, guarded by the injected flag. getContext, inflation and the
 * default ViewModel factory are routed through the wrapper or Hilt. The wrapper is built from
 * super.getContext(), so it is only built after super.onAttach.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment;

public abstract class HiltAddressNoCoverageOnOfferErrorFragment<T extends AddressViewModel> extends AddressViewModelRef<T> implements pu.GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Copied from the raw host context when the wrapper is built. When true, getContext returns
     * the cached wrapper even when the host is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that a thread skipping the lock in generatedComponent still sees a complete
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards against injecting twice when both attach overloads fire for the same attach.
     */
    public boolean injected = false;

    public HiltAddressNoCoverageOnOfferErrorFragment(Class<T> addressViewModelClass) {
        super(addressViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // The second null test inside the lock keeps a single manager when two threads race past
        // the first test.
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

        // This is reached while detached only if disableGetContextFix is true, and that flag is
        // only set after componentContext exists, so no new wrapper is made here.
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
            // The flag is flipped before inject. The cast requires this instance to actually be an
            // AddressNoCoverageOnOfferErrorFragment.
            injected = true;
            ((AddressNoCoverageOnOfferErrorInjector) generatedComponent()).inject((AddressNoCoverageOnOfferErrorFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps on every call, unlike the cached componentContext, so inflated views see the
        // wrapper context.
        return layoutInflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Runs only once per instance. Later calls keep the first wrapper.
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

        // Passes when no wrapper exists yet, or when the wrapper's activity matches the one
        // attaching. Reattaching to another activity fails it.
        pu.ArgumentChecks.check(

                componentContext == null

                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext)
                        == activity,

                "onAttach called multiple times with different Context! "

                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((AddressNoCoverageOnOfferErrorInjector) generatedComponent()).inject((AddressNoCoverageOnOfferErrorFragment) this);
        }
    }
}
