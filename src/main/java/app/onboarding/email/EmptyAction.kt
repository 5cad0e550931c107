package app.onboarding.email

/** Simple no-op action. */
internal object EmptyAction : () -> Unit { override fun invoke() {} }
