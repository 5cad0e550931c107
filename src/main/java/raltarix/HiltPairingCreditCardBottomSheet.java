/*
 * Base bottom sheet for pairing credit-card actions that links Hilt injection to the fragment
 * lifecycle. On attach it wraps the host context and injects members a single time via
 * generatedComponent cast to PairingCreditCardActionsInjector. The wrapper is returned by
 * getContext and used for inflation, and a Hilt factory creates ViewModels. Subclasses must be
 * PairingCreditCardActionsBottomSheetFragment, since injection casts this to that type.
 */
package raltarix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet.PairingCreditCardActionsBottomSheetFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltPairingCreditCardBottomSheet<T extends CardSheetViewModel>
        extends BaseCardActionsSheet<T>
        implements hiltinternal.GeneratedComponent {
    /**
     * Built once by createContextWrapper; onAttach(Activity) uses it to confirm the fragment stays
     * with the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * When true, getContext returns the wrapper even after the framework context has been cleared.
     */
    public boolean hasHiltContext;

    /**
     * Volatile so the unlocked read in generatedComponent sees a completely built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Prevents a second injection when both onAttach overloads run.
     */
    public boolean injected = false;

    public HiltPairingCreditCardBottomSheet(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips synchronization after creation; the locked check stops a
        // duplicate manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // No framework context and the flag off means the fragment is not attached, so null is
        // returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hiltviewmodel.HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Ensures the wrapper exists before members are injected.
        createContextWrapper();

        // Members are injected only on the first attach.
        if (!injected) {
            injected = true;
            ((PairingCreditCardActionsInjector) generatedComponent()).injectPairingCreditCardActions((PairingCreditCardActionsBottomSheetFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Passes on a first attach, with no wrapper yet, and fails when the fragment is reattached
        // to a different activity.
        hiltinternal.ArgumentChecks.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        createContextWrapper();

        if (!injected) {
            injected = true;
            ((PairingCreditCardActionsInjector) generatedComponent()).injectPairingCreditCardActions((PairingCreditCardActionsBottomSheetFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context holding this fragment's component.
        return result.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void createContextWrapper() {
        // Only the first call builds the wrapper; later framework context changes are not picked
        // up.
        if (contextWrapper == null) {
            contextWrapper =
                    (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = hiltflags.ContextChecks.isContextFixDisabled(super.getContext());
        }
    }
}
