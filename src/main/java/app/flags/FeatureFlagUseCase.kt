package app.flags

/** Whether a feature is on. */
class FeatureFlagUseCase(private val flagRepository: FlagRepository)
