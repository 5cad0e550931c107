/*
 * Base fragment that hooks SearchPrebookingConfirmationPickupAddressFragment into Hilt injection.
 * Either onAttach overload lets the superclass attach, builds a FragmentContextWrapper once, then
 * casts the lazily created component to PickupAddressInjector and calls injectPickupAddress. The
 * injected flag keeps this to one call. getContext returns the wrapper instead of the raw context,
 * inflaters are cloned into a wrapper, and the default ViewModel factory is built by Hilt. The
 * wrapper, the flag and the component manager are shared across these methods.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment;

public abstract class HiltSearchPrebookingConfirmationPickupAddressFragment<T extends BaseAddressSearchViewModel> extends BaseViewModelFragment<T> implements pu.GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from the raw host context together with the wrapper. When true, getContext keeps
     * returning the cached wrapper while detached.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that generatedComponent can read it without the lock and still see a complete
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Ensures injectPickupAddress runs once even if both attach overloads fire for the same
     * attach.
     */
    public boolean injected = false;

    public HiltSearchPrebookingConfirmationPickupAddressFragment(Class<T> addressSearchViewModelClass) {
        super(addressSearchViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: the inner test under the lock stops two threads that both saw null from
        // building two managers.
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

        // A detached call only passes the guard with disableGetContextFix true, so the cached
        // wrapper is returned and nothing is rebuilt.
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
            // The flag is set first. The cast needs this instance to be a
            // SearchPrebookingConfirmationPickupAddressFragment.
            injected = true;
            ((PickupAddressInjector) generatedComponent()).injectPickupAddress((SearchPrebookingConfirmationPickupAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper each call, so views inflated with the clone see a FragmentContextWrapper
        // context.
        return layoutInflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Builds the wrapper on the first call only. Later host changes are not picked up.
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

        // Holds on first attach, or when the existing wrapper's activity is the attaching one. A
        // retained fragment on a new activity fails it.
        pu.ArgumentChecks.check(

                componentContext == null

                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext)
                        == activity,

                "onAttach called multiple times with different Context! "

                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((PickupAddressInjector) generatedComponent()).injectPickupAddress((SearchPrebookingConfirmationPickupAddressFragment) this);
        }
    }
}
