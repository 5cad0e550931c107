/*
 * Base fragment that hooks SearchDeliveryDestinationAddressFragment into Hilt injection. Either
 * onAttach overload first lets the superclass attach, then builds one FragmentContextWrapper
 * around the host context. Next it casts the lazily created component to
 * SearchDeliveryDestinationAddressInjector and injects the fragment, and the injected flag
 * prevents a repeat. getContext returns that wrapper rather than the raw context, inflaters are
 * cloned into a wrapper, and the default ViewModel factory comes from Hilt. The wrapper, injected
 * flag and component manager are shared state across these calls.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment;

public abstract class HiltSearchDeliveryDestinationAddressFragment<T extends BaseAddressSearchViewModel> extends BaseViewModelFragment<T> implements pu.GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Taken from the raw host context together with the wrapper. When true, getContext still
     * returns the wrapper while super.getContext() is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the first null check in generatedComponent can run without the lock and
     * still see a published manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Both onAttach overloads can fire for one attach, so this keeps injection to exactly one
     * call.
     */
    public boolean injected = false;

    public HiltSearchDeliveryDestinationAddressFragment(Class<T> addressSearchViewModelClass) {
        super(addressSearchViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: only one thread can create the manager, and later calls skip the lock.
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

        // When the guard above let a detached call through, componentContext is already set, so
        // the cached wrapper comes back unchanged.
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
            // SearchDeliveryDestinationAddressFragment, and needs the component to implement the
            // injector.
            injected = true;
            ((SearchDeliveryDestinationAddressInjector) generatedComponent()).inject((SearchDeliveryDestinationAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper per call, so views inflated through the clone get a
        // FragmentContextWrapper context.
        return layoutInflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper. Later host context changes are not picked up.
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

        // The check holds on first attach, or when the activity found behind the existing wrapper
        // is the attaching one. It fails for a retained fragment on a new activity.
        pu.ArgumentChecks.check(

                componentContext == null

                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext)
                        == activity,

                "onAttach called multiple times with different Context! "

                        + "Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((SearchDeliveryDestinationAddressInjector) generatedComponent()).inject((SearchDeliveryDestinationAddressFragment) this);
        }
    }
}
