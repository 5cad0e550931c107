/*
 * Builds the localized terms and conditions link from the terms_and_conditions_url string resource
 * and returns it through VersionProvider's getVersion.
 */
package app.links

import android.app.Application
import android.content.Context
import app.config.AppConfig
import app.version.VersionProvider
import com.belronex.unitedtaxis.R
import java.util.Locale

class TermsUrlProvider(context: Application, private val buildConfig: AppConfig) : VersionProvider {

    private val context: Context = context

    override fun getVersion(): String {
        buildConfig.environment()
        // The comparison is between two literals, so the domain is always "com".
        val domain = if ("prod" != "dev") "com" else "dev"
        buildConfig.tenant()
        // Format arguments go in order: fixed tenant name, domain, then the default locale's
        // language code, for example "de".
        return context.getString(
            R.string.terms_and_conditions_url,
            "samplefleetco",
            domain,
            Locale.getDefault().language
        )
    }
}
