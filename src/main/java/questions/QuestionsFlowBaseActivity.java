/*
 * Base activity for the questions flow. It fixes its view model class and injects itself through a
 * component that implements QuestionsFlowActivityInjector.
 */
package questions;

import com.belronex.passengerapp.presentation.base.BaseViewModel;
import com.belronex.passengerapp.presentation.base.InjectedActivity;
import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;

/** Hilt base of the questions flow activity. */
public abstract class QuestionsFlowBaseActivity<T extends BaseViewModel> extends InjectedActivity<T> {
    public QuestionsFlowBaseActivity() {
        // QuestionsViewModel is passed whatever T is, so T only types the base's view model
        // access.
        super(app.questions.QuestionsViewModel.class);
    }

    @Override
    protected void inject(Object component) {
        ((QuestionsFlowActivityInjector) component).injectQuestionsFlowActivity((QuestionsFlowActivity) this);
    }
}
