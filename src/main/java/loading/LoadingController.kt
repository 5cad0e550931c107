package loading

/** A screen's loading flag, under the name the onboarding payment step uses. */
typealias LoadingController = app.state.LoadingStateImpl
