package onboardingflow

/** The onboarding flow host under the name the onboarding providers use. */
typealias OnboardingFlowHost = onboarding.OnboardingFlowHost
