package app.flags

/** The current feature flags. */
class FlagRepository
