/*
 * Declares the single method a DI component implements to inject QuestionsFlowActivity.
 */
package questions;

import com.belronex.passengerapp.presentation.screens.questions.presentation.QuestionsFlowActivity;

/**
 * Injection entry point for the QuestionsFlowActivity.
 */
public interface QuestionsFlowActivityInjector {

    void injectQuestionsFlowActivity(QuestionsFlowActivity params);

}
