/*
 * Base fragment that hooks SearchPrebookingConfirmationDestinationAddressFragment into Hilt
 * injection. On attach, through either overload, it builds one FragmentContextWrapper around the
 * host context. It then casts the lazily created component to DestinationAddressInjector and calls
 * injectDestinationAddress, with the injected flag preventing a repeat. getContext hands out the
 * wrapper, inflaters are cloned into a wrapper, and the default ViewModel factory comes from Hilt.
 * The wrapper reads super.getContext(), so it must be built after super.onAttach, which both
 * overloads do.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment;

public abstract class HiltSearchPrebookingConfirmationDestinationAddressFragment<T extends BaseAddressSearchViewModel> extends BaseViewModelFragment<T> implements pu.GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Copied from the raw host context when the wrapper is created. When true, getContext returns
     * the wrapper even while super.getContext() is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the first, unlocked check in generatedComponent reads a fully published
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Limits injectDestinationAddress to one call when both attach overloads run for one attach.
     */
    public boolean injected = false;

    public HiltSearchPrebookingConfirmationDestinationAddressFragment(Class<T> addressSearchViewModelClass) {
        super(addressSearchViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is only taken until a manager exists, and the inner
        // test blocks a second creation.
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

        // When reached while detached, disableGetContextFix is true, so the wrapper was already
        // built and is returned unchanged.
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
            // The flag is set before injecting. The cast only succeeds if this instance is a
            // SearchPrebookingConfirmationDestinationAddressFragment.
            injected = true;
            ((DestinationAddressInjector) generatedComponent()).injectDestinationAddress((SearchPrebookingConfirmationDestinationAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps on every call, so views inflated through the clone get a FragmentContextWrapper
        // context.
        return layoutInflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, which is then kept.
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

        // Passes when no wrapper exists yet, or when the activity found behind it matches the
        // attaching one. A retained fragment moved to another activity fails it.
        pu.ArgumentChecks.check(

                componentContext == null

                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext)
                        == activity,

                "onAttach called multiple times with different Context! "

                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((DestinationAddressInjector) generatedComponent()).injectDestinationAddress((SearchPrebookingConfirmationDestinationAddressFragment) this);
        }
    }
}
