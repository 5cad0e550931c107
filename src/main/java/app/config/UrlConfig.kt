package app.config

/** A partner's URL setting from the remote configuration. */
data class UrlConfig(val url: String)
