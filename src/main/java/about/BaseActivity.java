/*
 * Binds the about screen's base activity to its view model class and to the about injector.
 */
package about;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.InjectedActivity;
import com.belronex.passengerapp.presentation.screens.menu.about.presentation.AboutActivity;

/** Hilt base of the about activity. */
public abstract class BaseActivity<T extends BaseViewModel> extends InjectedActivity<T> {
    public BaseActivity() {
        super(app.about.AboutViewModel.class);
    }

    /**
     * Both casts throw ClassCastException unless the component implements AboutActivityInjector
     * and this instance is an AboutActivity.
     */
    @Override
    protected void inject(Object component) {
        ((AboutActivityInjector) component).injectAboutActivity((AboutActivity) this);
    }
}
