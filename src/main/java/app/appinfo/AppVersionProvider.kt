/*
 * Fills a FeedbackRequest with the feedback address and subject from string resources, plus a
 * one-line body built on each call. The body has the form "name (code) buildType, Android release,
 * manufacturer model", using the version name and code, the build type checker's result for this
 * context, and the platform's Build fields.
 */
package app.appinfo

import android.content.Context
import android.os.Build
import app.feedback.FeedbackProvider
import app.feedback.FeedbackRequest
import app.platform.BuildTypeChecker
import com.belronex.unitedtaxis.R

/** Builds the app feedback e-mail: the feedback address, and the app version and device in the body. */
class AppVersionProvider(
    private val context: Context,
    private val applicationInfoRepository: ApplicationInfoRepository,
    private val buildTypeChecker: BuildTypeChecker
) : FeedbackProvider {
    override suspend fun getRequest() = FeedbackRequest(
        context.getString(R.string.app_feedback_email),
        context.getString(R.string.app_feedback_subject),
        "${applicationInfoRepository.versionName()} (${applicationInfoRepository.versionCode()}) " +
            "${buildTypeChecker.buildType(context)}, Android ${Build.VERSION.RELEASE}, ${Build.MANUFACTURER} ${Build.MODEL}"
    )
}
