package questions

/** The questions activity's model, built by the DI as QuestionsViewModel. */
typealias QuestionsFlowViewModel = app.questions.QuestionsViewModel
