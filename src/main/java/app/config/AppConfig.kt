/*
 * Returns fixed build values; nothing here is read at runtime.
 */
package app.config

/** Build settings: environment, tenant and application id of this app build. */
class AppConfig(val applicationId: String = "com.belronex.unitedtaxis") {
    fun environment(): String = "prod"
    fun tenant(): String = "samplefleetco"
}
