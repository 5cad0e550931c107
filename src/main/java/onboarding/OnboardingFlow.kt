package onboarding

/** The onboarding flow host under the name its step callbacks use. */
typealias OnboardingFlow = OnboardingFlowHost
