package app.config

import android.content.Context

/** The build's settings: the application id, the backend environment and the fleet (tenant). */
class AppConfig(context: Context) {
    val applicationId: String = context.packageName

    fun environment(): String = ENVIRONMENT

    fun tenant(): String = TENANT

    companion object {
        const val ENVIRONMENT = "prod"
        const val TENANT = "samplefleetco"
    }
}
