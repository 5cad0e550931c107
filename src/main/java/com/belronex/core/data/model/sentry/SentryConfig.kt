package com.belronex.core.data.model.sentry

/** What crash reporting is started with: the environment, the app's version and this installation's id. */
data class SentryConfig(
    val environment: String?,
    val productVersion: String?,
    val installationId: String?
)
