/*
 * Adds to base.BaseView a callback for the questions' dismissal.
 */
package questions

import base.BaseView

/** Navigation of the questions flow: sets up its graph, and leaves it when the questions are dismissed. */
interface QuestionsNavigator : BaseView {
    fun onQuestionsDismissed()
}
