/*
 * Supplies the booking activity's Hilt component and its view-model factory. The component is
 * built lazily on the first request. The listener added in the constructor makes that request to
 * inject the activity.
 */
package bookingbase;

import app.booking.support.BookingViewModel;
import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;
import com.belronex.passengerapp.presentation.screens.menu.MenuBaseActivity;

/** Base of the booking activity (its screen sits in the side menu): gets its component through Hilt and is injected before onCreate. */
public abstract class BookingBaseActivity<T extends BaseViewModel>
    extends MenuBaseActivity<T>
    implements hiltinternal.GeneratedComponent {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BookingBaseActivity() {
        // The view model class is always BookingViewModel; the double cast only satisfies the
        // generic parameter.
        super((Class<T>) (Class) BookingViewModel.class);
        addOnContextAvailableListener(new BookingContextAvailableListener((BookingActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so that Hilt view models can be created with their
        // dependencies.
        return hiltviewmodel.HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
