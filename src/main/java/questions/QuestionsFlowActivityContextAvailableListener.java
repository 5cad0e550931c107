package questions;

import android.content.Context;

import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;

public final class QuestionsFlowActivityContextAvailableListener implements contextaware.ContextAvailableListener {
    public final QuestionsFlowBaseActivity activity;

    public QuestionsFlowActivityContextAvailableListener(QuestionsFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        QuestionsFlowBaseActivity activity = this.activity;
        if (activity.injected) {
            return;
        }
        activity.injected = true;
        ((QuestionsFlowActivityInjector) activity.generatedComponent()).injectQuestionsFlowActivity((QuestionsFlowActivity) activity);
    }
}
