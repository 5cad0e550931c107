package app.questionsnav

/** The questions flow's navigator under the DI's name. */
typealias QuestionsNavigator = questions.QuestionsNavigatorImpl
