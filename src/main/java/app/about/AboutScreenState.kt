/*
 * Holds the About screen's version text, which stays empty until loaded.
 */
package app.about

data class AboutScreenState(
    val appVersion: String = ""
)
