package app.onboarding.flow

/** The onboarding flow host under the name the booking providers use. */
typealias OnboardingFlowHost = onboarding.OnboardingFlowHost
