package app.onboarding.email

/** Simple no-op action. */
internal object NoOpAction : () -> Unit {
    /**
     * Used as a placeholder click before the view model supplies a real button state.
     */
    override fun invoke() {}
}
