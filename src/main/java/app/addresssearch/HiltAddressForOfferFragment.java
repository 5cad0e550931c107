/*
 * Base fragment that hooks AddressForOfferFragment into Hilt injection. Either onAttach overload
 * builds a FragmentContextWrapper once, then casts the lazily created component to
 * AddressForOfferInjector and injects the concrete fragment. The injected flag stops a second
 * injection. getContext, the layout inflater and the default ViewModel factory all go through the
 * wrapper or Hilt instead of the raw host. initializeComponentContext reads super.getContext(), so
 * it needs super.onAttach to have run first.
 */
package app.addresssearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment;

public abstract class HiltAddressForOfferFragment<T extends AddressViewModel> extends AddressViewModelRef<T> implements pu.GeneratedComponent {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Set from the raw host context at the same time as componentContext. When true, getContext
     * keeps handing out the cached wrapper even when super.getContext() is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked check in generatedComponent sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Both attach overloads can run for one attach, so this flag keeps injection to a single call.
     */
    public boolean injected = false;

    public HiltAddressForOfferFragment(Class<T> addressViewModelClass) {
        super(addressViewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the inner test stops two threads that both saw null from
        // creating two managers.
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

        // When disableGetContextFix is true the wrapper already exists, so this call returns
        // without rebuilding and the cached wrapper is returned.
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
            // The flag is set before injecting. The cast only works when this instance is an
            // AddressForOfferFragment.
            injected = true;
            ((AddressForOfferInjector) generatedComponent()).inject((AddressForOfferFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a new wrapper on each call, so views inflated with the clone also get a
        // FragmentContextWrapper context.
        return layoutInflater.cloneInContext(
                (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
                        layoutInflater, this));
    }

    public final void initializeComponentContext() {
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

        // The check passes on first attach (no wrapper yet), or when the activity behind the
        // existing wrapper is the one attaching now. A retained fragment moved to a new activity
        // fails it.
        pu.ArgumentChecks.check(

                componentContext == null

                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext)
                        == activity,

                "onAttach called multiple times with different Context! "

                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((AddressForOfferInjector) generatedComponent()).inject((AddressForOfferFragment) this);
        }
    }
}
