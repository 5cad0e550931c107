/*
 * Binds the questions navigator's dismissal handler as a no-argument callback.
 */
package app.booking.navigation2

import questions.QuestionsNavigator

fun QuestionsDismissedFunction(navigator: QuestionsNavigator): () -> Unit = navigator::onQuestionsDismissed
