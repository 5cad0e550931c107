/*
 * Base fragment that hooks SearchDeliveryPickupAddressFragment into Hilt injection. Attaching
 * through either overload builds a FragmentContextWrapper around the host context once. It then
 * injects the fragment via the component, cast to SearchDeliveryPickupAddressInjector, at most
 * once per instance. The component manager is created lazily under a lock. getContext, layout
 * inflation and the default ViewModel factory are all served through the wrapper or Hilt. The
 * wrapper depends on super.getContext(), so it is only built after super.onAttach.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment;

public abstract class HiltSearchDeliveryPickupAddressFragment<T extends BaseAddressSearchViewModel> extends BaseViewModelFragment<T> implements pu.GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from the raw host context when the wrapper is created. When true, getContext returns the
     * cached wrapper even while detached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the lock-free read in generatedComponent never sees a half-built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Keeps injection to one call when both attach overloads run for the same attach.
     */
    public boolean injected = false;

    public HiltSearchDeliveryPickupAddressFragment(Class<T> addressSearchViewModelClass) {
        super(addressSearchViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // The inner null test stops two racing threads from each creating a manager.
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

        // A detached call only reaches this line if disableGetContextFix is true, and by then the
        // wrapper is cached, so nothing is rebuilt.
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
            // The flag is set before injecting. The cast assumes this instance is a
            // SearchDeliveryPickupAddressFragment.
            injected = true;
            ((SearchDeliveryPickupAddressInjector) generatedComponent()).inject((SearchDeliveryPickupAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps on every call, so views inflated with the clone see a FragmentContextWrapper
        // context.
        return layoutInflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only once. Afterwards the first wrapper is kept.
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

        // Passes on first attach, or when the wrapper's activity equals the one attaching now. A
        // retained fragment reattached elsewhere fails it.
        pu.ArgumentChecks.check(

                componentContext == null

                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext)
                        == activity,

                "onAttach called multiple times with different Context! "

                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SearchDeliveryPickupAddressInjector) generatedComponent()).inject((SearchDeliveryPickupAddressFragment) this);
        }
    }
}
