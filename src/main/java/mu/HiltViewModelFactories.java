/*
 * Forwards a fragment and its delegate factory to the Hilt helper; the private constructor
 * prevents instances.
 */
package mu;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class HiltViewModelFactories {
    private HiltViewModelFactories() {
    }

    public static ViewModelProvider.Factory create(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return hiltviewmodel.HiltViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
