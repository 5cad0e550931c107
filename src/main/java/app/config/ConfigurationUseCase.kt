package app.config

import ff.ConfigurationRepository

/** The app's configuration for a screen. */
class ConfigurationUseCase(private val configurationRepository: ConfigurationRepository)
