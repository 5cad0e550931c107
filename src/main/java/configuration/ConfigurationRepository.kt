package configuration

/** The app's configuration under the package most of its users import it from. */
typealias ConfigurationRepository = ff.ConfigurationRepository
