package userprofile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.presentation.base.BaseDialogFragment2;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.profile.presentation.userprofile.UserProfileFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import hiltcontext.ContextChecks;
import hiltinternal.ArgumentChecks;
import hiltinternal.GeneratedComponent;
import hiltviewmodel.HiltViewModelFactories;

/**
 * Base for the user profile screen: supplies its injection component, a wrapped context and a
 * Hilt view model factory.
 */
public abstract class UserProfileBaseFragment<T extends BaseViewModel> extends BaseDialogFragment2<T> implements GeneratedComponent {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean parentContextAvailable;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public UserProfileBaseFragment(Class<T> viewModelClass) {
        super(viewModelClass);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock make sure only one component
        // manager is ever created.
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
        // Returns null only when there is no parent context and none was recorded at wrapping
        // time. Otherwise callers always get the wrapper.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-annotated view models get their dependencies.
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper once and stores whether a parent context was present for later getContext
     * calls.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            parentContextAvailable = ContextChecks.check(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag makes injection run once across both onAttach overloads.
        if (!injected) {
            injected = true;
            ((UserProfileInjector) generatedComponent()).inject((UserProfileFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see the wrapper context, so view-level injection can reach this fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails when a retained fragment is reattached to another activity, because the cached
        // wrapper would be stale.
        ArgumentChecks.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((UserProfileInjector) generatedComponent()).inject((UserProfileFragment) this);
        }
    }
}
