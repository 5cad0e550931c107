package questions;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;

/**
 * Hilt base of the QuestionsFlowActivity: supplies its injection component and the Hilt view model factory.
 */
public abstract class QuestionsFlowBaseActivity<T extends BaseViewModel>
    extends com.belronex.passengerapp.presentation.base.BaseActivity<T>
    implements hiltinternal.GeneratedComponent {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public QuestionsFlowBaseActivity() {
        super((Class<T>) (Class) app.questions.QuestionsViewModel.class);
        addOnContextAvailableListener(new QuestionsFlowActivityContextAvailableListener((QuestionsFlowActivity) this));
    }

    @Override
    public final Object generatedComponent() {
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
        return hiltviewmodel.HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
