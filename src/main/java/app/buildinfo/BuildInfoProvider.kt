/*
 * Builds the about screen's version label from the application info repository.
 */
package app.buildinfo

import app.appinfo.ApplicationInfoRepository
import app.version.VersionProvider

/** The version text of the about screen: version name and, in brackets, version code. */
class BuildInfoProvider(private val applicationInfoRepository: ApplicationInfoRepository) : VersionProvider {
    /**
     * Example: name "2.3.1" and code 231 give "2.3.1 (231)".
     */
    override fun getVersion(): String =
        "${applicationInfoRepository.versionName()} (${applicationInfoRepository.versionCode()})"
}
